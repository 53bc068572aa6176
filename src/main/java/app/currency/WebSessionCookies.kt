/*
 * Keeps a session cookie string in memory. applyCookies replaces every cookie in the shared
 * CookieManager with that session for a URL, and it does nothing until setSession stores a
 * non-empty value.
 */
package app.currency

import android.webkit.CookieManager
import android.webkit.WebView

/**
 * WebView のセッションCookie管理を担当するクラス。
 */
class WebSessionCookies {
    private var bitfanSession: String = ""

    private fun clearAllCookies() {
        CookieManager.getInstance().run {
            removeAllCookies(null)
            flush()
        }
    }

    /**
     * Clears only the stored value, so cookies already in CookieManager stay.
     */
    fun clearSession() {
        bitfanSession = ""
    }

    fun setSession(bitfanSession: String) {
        this.bitfanSession = bitfanSession
    }

    fun applyCookies(
        webView: WebView,
        url: String,
        sessionDomain: String = "",
    ) {
        if (bitfanSession.isEmpty()) return
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            // Every stored cookie is removed before the session is set, not just those for this
            // URL.
            clearAllCookies()
            val session =
                if (sessionDomain.isNotEmpty()) {
                    // With sessionDomain "sub.test", a session "a=b" becomes
                    // "a=b;Domain=sub.test".
                    listOf(bitfanSession, "Domain=$sessionDomain").joinToString(";")
                } else {
                    bitfanSession
                }
            setCookie(
                url,
                session,
            )
            setAcceptThirdPartyCookies(webView, true)
        }
    }
}
