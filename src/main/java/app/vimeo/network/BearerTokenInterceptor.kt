/*
 * An OkHttp interceptor that sends every request with a JSON Content-Type and a Bearer
 * Authorization header whose token is read from the held access token on each call.
 */
package app.vimeo.network

import app.youtube.AccessToken2
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** 認証の Request Header に Bearer Token を付与 */
class BearerTokenInterceptor(
    private val accessToken: AccessToken2
) : Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request.Builder = chain.request().newBuilder()

        request.header("Content-Type", "application/json")
        // header replaces any Authorization value the request already had.
        request.header("Authorization", "Bearer ${this.accessToken.token}")

        return chain.proceed(request.build())
    }

}
