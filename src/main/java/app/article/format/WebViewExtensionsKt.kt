/*
 * Loads a URL or an HTML string into a WebView with JavaScript enabled. Each function returns
 * early on empty input, leaving the settings unchanged.
 */
package app.article.format

import android.annotation.SuppressLint
import android.webkit.WebView
import app.common.res.StringRes

@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadUrlWithLanguage(url: String, languageKey: String) =
    run {
        if (url.isEmpty()) return@run
        settings.javaScriptEnabled = true
        // languageKey is sent as the Accept-Language header for this load only.
        loadUrl(url, mapOf("Accept-Language" to languageKey))
    }

@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadHtmlWithBaseUrl(htmlString: String, htmlBaseUrl: String?) =
    run {
        if (htmlString.isEmpty()) return@run
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // A null htmlBaseUrl is accepted, and the null history URL leaves no custom history entry.
        loadDataWithBaseURL(htmlBaseUrl, htmlString, "text/html", "UTF-8", null)
    }

@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadHtmlWithResourceBase(htmlString: String) =
    run {
        if (htmlString.isEmpty()) return@run
        settings.javaScriptEnabled = true
        // The base URL comes from a string resource, so relative links in the HTML resolve against
        // it.
        val baseUrl = resources.getString(StringRes.html_base_url)
        loadDataWithBaseURL(baseUrl, htmlString, "text/html", "utf-8", null)
    }
