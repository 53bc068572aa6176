package billing

import com.android.billingclient.api.Purchase

/**
 * A stored transaction's purchase counts as cancelled when the store no longer lists it.
 */
val Purchase?.isCancelled: Boolean
    get() = this == null
