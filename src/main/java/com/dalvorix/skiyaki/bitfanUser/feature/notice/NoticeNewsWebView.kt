/*
 * Sets up the same client, theme background and JavaScript and viewport settings as
 * NoticeInfoMessageWebView.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.account2.ThemeColors
import app.article.list.UrlOpeningWebClient

class NoticeNewsWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {
    /**
     * This init has no isInEditMode check, so this setup also runs when the view is drawn in the
     * layout editor.
     */
    init {
        webViewClient = UrlOpeningWebClient(context)
        setBackgroundColor(ThemeColors.colorSurface)
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
    }
}
