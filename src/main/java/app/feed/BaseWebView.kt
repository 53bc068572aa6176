package app.feed

import android.content.Context
import android.webkit.WebView

/** The web view that the article's media pages extend (VideoWebView). */
abstract class BaseWebView(context: Context) : WebView(context)
