/*
 * Checks UrlOverrideClient, the WebViewClient that takes over link loading, without loading a
 * page. request() builds a WebResourceRequest in which only the URL varies; the request is always
 * main frame, user gesture, GET and without headers. The test calls shouldOverrideUrlLoading
 * directly and reads the intent the activity was asked to start from Robolectric's shadow of that
 * activity.
 */
package app.dialogs

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.dalvorix.skiyaki.bitfanUser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A link tapped inside an embedded web page: never loaded in place, opened in the browser's tab instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UrlOverrideClientTest {

    /**
     * The flags are fixed so that only the URL decides what the client does.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun aLinkOpensInTheBrowserAndAnEmptyOneNowhere() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val client = UrlOverrideClient(activity)
        val webView = WebView(activity)

        // Returning true tells the WebView not to load the URL itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://example.com/articles/1")))
        // nextStartedActivity returns the most recent startActivity intent and takes it off the
        // queue, so a later call sees only newer starts.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/articles/1", opened.dataString)

        // An empty URL is still claimed, so nothing loads in the WebView, but no activity is
        // started.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("")))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
