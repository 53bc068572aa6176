/*
 * Maps a translation response: its status becomes hasTranslated and its message becomes
 * errorMessage.
 */
package app.mapper

import app.currency.TranslateResult
import com.dalvorix.skiyaki.bitfanUser.network.TranslateResultResponse

fun TranslateResultResponse.toTranslateResult(): TranslateResult {
    return TranslateResult(
        hasTranslated = status,
        errorMessage = message,
    )
}
