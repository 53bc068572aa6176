/*
 * Hosts web video playback in a WebView with JavaScript and wide-viewport layout turned on, and
 * takes full-screen video into the activity window. When the page asks for full screen, the chrome
 * client lays the page's view over the whole decor view, hides system bars and calls the host's
 * onPlay. Leaving full screen reverses these steps and calls onPause. The host is looked up from
 * the context on attach and cleared on detach.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.account2.ThemeColors
import app.currency.WebSessionCookies

class BroadcastVimeoWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Casts the context on every read, so any use from the chrome client needs this view to be
     * inflated with an Activity context.
     */
    private val activity: Activity
        get() = context as Activity

    private var customView: View? = null

    private var host: BroadcastPlayerListener? = null

    init {
        setBackgroundColor(ThemeColors.colorSurface)
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            private var callback: CustomViewCallback? = null
            override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
                // A show request that arrives while a view is already displayed only tears down
                // the current one. The new view is not added.
                if (customView != null) {
                    onHideCustomView()
                } else {
                    customView = paramView
                    this.callback = paramCustomViewCallback
                    (activity.window.decorView as FrameLayout).addView(
                        customView, FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    BroadcastWindowUtils.hideSystemBars(activity)
                    host?.onPlay()
                }
            }

            override fun onHideCustomView() {
                (activity.window.decorView as FrameLayout).removeView(customView)
                // The field is cleared before the callback runs. getDefaultVideoPoster reads this
                // field to decide whether to return a bitmap.
                customView = null
                callback?.onCustomViewHidden()
                callback = null
                BroadcastWindowUtils.showSystemBars(activity)
                host?.onPause()
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                // Outside full screen, no poster bitmap is supplied.
                if (customView == null) {
                    return null
                }
                // drawable resource id of the video poster
                return BitmapFactory.decodeResource(context.applicationContext.resources, 2130837573)
            }
        }
    }

    fun loadUrlWithCookie(appCookie: WebSessionCookies, url: String) {
        // Cookies are applied before loadUrl so that the first request for this URL already
        // carries them.
        appCookie.applyCookies(this, url)
        loadUrl(url)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the context does not implement BroadcastPlayerListener, host stays as it was and play
        // or pause notifications are skipped.
        host = context as? BroadcastPlayerListener ?: return
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing host stops play and pause calls from reaching the listener after the view
        // leaves the window.
        host = null
        customView = null
    }
}
