/*
 * Turns a purchase API error into display text, chosen by the HTTP status it came with.
 */
package app.feedback

import android.content.Context
import app.currency.HttpStatus
import app.purchase.PurchaseApiErrorWithCode
import com.dalvorix.skiyaki.bitfanUser.R

fun PurchaseApiErrorWithCode.apiErrorText(context: Context): String =
    when(httpStatusCode) {
        HttpStatus.BadRequest -> apiError.message + "\ncode:" +apiError.code
        HttpStatus.Unauthorized -> context.getString(R.string.http_status_authorized)
        HttpStatus.NotFound -> context.getString(R.string.http_status_notfound)
        else -> ""
    }
