/*
 * Sets up a WebView for notice message bodies, but not in the layout editor. Navigation goes
 * through UrlOpeningWebClient, the theme's surface colour is painted behind the content, and
 * JavaScript, wide viewport and overview-mode scaling are enabled.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.account2.ThemeColors
import app.article.list.UrlOpeningWebClient

class NoticeInfoMessageWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) {
            webViewClient = UrlOpeningWebClient(context)
            setBackgroundColor(ThemeColors.colorSurface)
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
        }
    }
}
