package app.article.list

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.BrowserOpener
import app.logging.AppLogger

/**
 * Hands every URL load in the WebView to [BrowserOpener] instead of loading it.
 */
class UrlOpeningWebClient(private val context: Context) : WebViewClient() {

    private fun openUrl(url: String) {
        with(BrowserOpener) { context.openCustomTab(url) }
    }

    /**
     * Returning true cancels every load in the WebView, even when the URL is null or empty and
     * nothing opens.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        AppLogger.d("Call shouldOverrideUrlLoading (url=$url)")
        if (!url.isNullOrEmpty()) {
            openUrl(url)
        }
        // Don't allow any URL to be loaded in the WebView.
        return true
    }
}
