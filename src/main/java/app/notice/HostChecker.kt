/*
 * Tells whether a URL belongs to the notice URL's host.
 */
package app.notice

import android.content.Context
import app.common.res.StringRes
import java.net.URL

class HostChecker(private val context: Context) {
    private val host = URL(context.getString(StringRes.url_notice)).host

    fun isSameHost(url: String): Boolean {
        val urlHost = URL(url).host
        // The leading dot lets a.example.org match example.org while badexample.org does not.
        return urlHost != null && (urlHost == host || urlHost.endsWith(".$host"))
    }
}
