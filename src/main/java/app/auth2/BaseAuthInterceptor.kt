/*
 * Stamps every outgoing OkHttp request with content type, user agent, language and a jwt cookie.
 * The lambdas run on each request, so changed values take effect on the next call.
 */
package app.auth2

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

abstract class BaseAuthInterceptor(
    private val idToken: () -> String,
    private val language: () -> String,
) : Interceptor {

    private val userAgent: String
        get() {
            return "bitfanUser/5.15.1 os/${Build.VERSION.RELEASE}"
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .header("Article-Type", "application/json; charset=utf-8")
            .header("User-Agent", userAgent)
            .header("Accept-Language", language())
            .header("Cookie", "jwt=${idToken()}")

        // The original headers are applied again after the defaults. header() replaces any
        // existing value, so a header the caller set wins over the default.
        for ((name, value) in chain.request().headers) {
            requestBuilder.header(name, value)
        }

        return chain.proceed(requestBuilder.build())
    }
}
