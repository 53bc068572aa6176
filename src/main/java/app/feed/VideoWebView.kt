/*
 * Web view for video pages, with JavaScript and DOM storage enabled, a wide viewport in overview
 * mode, and the theme surface background.
 */
package app.feed

import android.content.Context
import app.account2.ThemeColors
import app.currency.WebSessionCookies
import app.locale.AppLanguage

internal class VideoWebView(context: Context, private val languageSetting: AppLanguage)
    : BaseWebView(context) {
    init {
        setBackgroundColor(ThemeColors.colorSurface)
        settings.apply {
            setJavaScriptEnabled(true)
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
        }
    }

    fun loadVideo(
        appCookie: WebSessionCookies,
        url: String
    ) {
        // The cookies are set before loadUrl so the first request carries them; Accept-Language
        // comes from the language key.
        appCookie.applyCookies(this, url)
        loadUrl(url, mapOf("Accept-Language" to languageSetting.key))
    }
}
