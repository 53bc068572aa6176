/*
 * Parses a URL and reads three decoded query parameters into a UrlParseParameter. appRender is
 * mapped through OpenMode.fromKey, appTitle is decoded once more by urlDecode, and canonicalUrl is
 * kept as returned. Decoding may throw UnsupportedEncodingException.
 */
package app.analytics

import android.net.Uri
import reuse.OpenMode
import app.common.util.getDecodedQueryParameter
import app.common.util.urlDecode
import java.io.UnsupportedEncodingException

// URL parameter parsing utilities
// Extracts and parses various URL parameters
object UrlParamParser {

    @Throws(UnsupportedEncodingException::class)
    fun parseUrlParameter(url: String): UrlParseParameter {
        val uri = Uri.parse(url)
        return UrlParseParameter(
            webTransition = OpenMode.fromKey(uri.getDecodedQueryParameter("appRender")),
            title = uri.getDecodedQueryParameter("appTitle").urlDecode(),
            canonicalUrl = uri.getDecodedQueryParameter("canonicalUrl"),
        )
    }
}
