/*
 * WebView preset at construction: links go through UrlOpeningWebClient, the background takes the
 * theme's on-primary color, JavaScript is enabled, and pages honor their viewport and open zoomed
 * out to fit the width.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.account2.ThemeColors
import app.article.list.UrlOpeningWebClient

class DescriptionWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        webViewClient = UrlOpeningWebClient(context)
        setBackgroundColor(ThemeColors.colorOnPrimary)
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
    }
}
