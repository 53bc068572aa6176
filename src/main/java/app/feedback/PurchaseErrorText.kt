/*
 * Picks display text for a purchase error: a plain message as is, an API error by status.
 */
package app.feedback

import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.PurchaseError
import android.content.Context

fun PurchaseError.purchaseErrorText(context: Context): String =
    when(this){
        is PurchaseError.Message -> messageString
        is PurchaseError.PurchaseApiResulError -> error.apiErrorText(context)
    }
