/*
 * Takes over navigation in a WebView. Gallery links open in an in-app web dialog, and every other
 * non-empty URL goes to an external browser tab, so these links never load in the WebView itself.
 */
package app.dialogs

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import app.analytics.BrowserOpener
import app.analytics.ShareUrlBuilder
import app.article.format.DialogUtils
import app.common.res.StringRes
import app.logging.Logger

/**
 * ネストされたWebViewによるURL遷移を無視して
 * ですポダで指定されたURLに強制遷移させる
 */
@Suppress("DEPRECATION")
class UrlOverrideClient(private val context: Context) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // When there is no request URL, returning false lets the WebView handle the load itself.
        val url = request?.url?.toString() ?: return false
        Logger.AppLogger.d("Call shouldOverrideUrlLoading (url=$url)")
        // An empty URL is blocked and nothing is opened.
        if (url.isEmpty()) {
            return true
        }
        // A context that is not a FragmentActivity cannot host the dialog, so gallery URLs then
        // fall through to the external browser.
        if (isGalleryUrl(url) && context is FragmentActivity) {
            val sharedUrl = ShareUrlBuilder.buildSharedUrl(context, url)
            DialogUtils.navigateToActivity(WebDialogFragment.newInstance(
                context.getString(StringRes.galleryDialogTitle),
                sharedUrl), context)
            return true
        }
        openExternal(url)
        return true
    }

    /**
     * 外部ブラウザで当該URLを処理させる
     */
    private fun openExternal(url: String) {
        BrowserOpener.openCustomTab(context, url)
    }

    /**
     * 画像ギャラリーURL判定
     */
    private fun isGalleryUrl(url: String): Boolean {
        // Matches "/galleries/" followed by 32 lowercase hex characters anywhere in the URL;
        // uppercase hex does not match.
        return Regex("/galleries/[0-9a-f]{32}").containsMatchIn(url)
    }
}
