/*
 * Maps any throwable to user-facing text, trying the purchase-specific types first; a missing
 * message becomes an empty string, never null.
 */
package app.feedback

import android.content.Context
import app.common.view.errorMessage
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.AppPurchaseException
import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.PurchaseError

fun Throwable.throwableText(context: Context) : String =
    when {
        this is AppPurchaseException -> message ?: ""
        this is PurchaseError -> purchaseErrorText(context)
        else -> errorMessage() ?: ""
    }
