/*
 * A WebView that, when created outside the layout editor, sets its link client, surface background
 * and page settings. loadWithCookies then loads a URL after applying the session cookies for it.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.currency.WebSessionCookies
import app.account2.ThemeColors
import app.dialogs.UrlOverrideClient

class ArticleWebView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
        WebView(context, attrs, defStyleAttr) {

    init {
        // Setup is skipped in the layout editor preview, so there the client, background color and
        // settings stay at their defaults.
        if (!isInEditMode) {
            webViewClient = UrlOverrideClient(context)
            setBackgroundColor(ThemeColors.colorSurface)
            val webSettings = settings
            webSettings.javaScriptEnabled = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
        }
    }

    fun loadWithCookies(appCookie: WebSessionCookies, url: String) {
        // Cookies are applied first, so whatever applyCookies sets up for this URL is done before
        // the page load begins.
        appCookie.applyCookies(this, url)
        loadUrl(url)
    }
}
