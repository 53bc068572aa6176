/*
 * Captures the backend's session cookie for the WebViews and stores nothing for this client's own
 * requests.
 */
package app.cookie

import android.content.Context
import app.currency.WebSessionCookies
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Cookie jar of the web-session client: the session cookie that the backend sets is kept in
 * WebSessionCookies, which hands it to the app's WebViews. Requests send no stored cookies (the
 * user interceptor sends the token cookie).
 */
class AppCookieInterceptor(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val appCookie: WebSessionCookies,
) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Only the last cookie of each response is kept, as "name=value" without its attributes; a
        // response with no cookies leaves the stored session untouched.
        cookies.lastOrNull()?.let { appCookie.setSession("${it.name}=${it.value}") }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList()
}
