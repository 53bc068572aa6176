package app.auth2

import android.os.Build
import app.net.HttpInterceptor
import app.net.HttpResponse

abstract class BaseAuthInterceptor(
    private val idToken: () -> String,
    private val language: () -> String,
) : HttpInterceptor {

    private val userAgent: String
        get() {
            return "bitfanUser/5.15.1 os/${Build.VERSION.RELEASE}"
        }

    override fun intercept(chain: HttpInterceptor.Chain): HttpResponse {
        val requestBuilder = chain.request().newBuilder()
            .header("Article-Type", "application/json; charset=utf-8")
            .header("User-Agent", userAgent)
            .header("Accept-Language", language())
            .header("Cookie", "jwt=${idToken()}")

        // Headers already on the request are copied back last and override the defaults above, so
        // a caller can replace the cookie or language for one call.
        for ((name, value) in chain.request().headers()) {
            requestBuilder.header(name, value)
        }

        return chain.proceed(requestBuilder.build())
    }
}
