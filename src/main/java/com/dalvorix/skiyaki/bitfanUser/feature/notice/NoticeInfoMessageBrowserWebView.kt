/*
 * Configures a WebView with JavaScript, wide viewport, overview-mode scaling and DOM storage, but
 * not in the layout editor. Both entry points first hand the view and a URL to
 * WebSessionCookies.applyCookies, then either load that URL or reload the current page.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.currency.WebSessionCookies

class NoticeInfoMessageBrowserWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    init {
        if (isInEditMode.not()) {
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
        }
    }

    fun loadWithCookie(appCookie: WebSessionCookies, url: String) {
        appCookie.applyCookies(this, url)
        loadUrl(url)
    }

    fun reloadWithCookie(appCookie: WebSessionCookies, sessionUrl: String) {
        // Cookies are applied for sessionUrl, but reload() refreshes whatever page the view
        // currently shows.
        appCookie.applyCookies(this, sessionUrl)
        reload()
    }
}
