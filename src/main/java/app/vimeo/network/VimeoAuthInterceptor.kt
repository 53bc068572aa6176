package app.vimeo.network

import app.contract.LabelConfig
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** API 3.4 用に 認証の Request Header 付与 */
class VimeoAuthInterceptor(
    private val vimeoSettingProvider: LabelConfig
) : Interceptor {
    /**
     * Adds JSON and API version 3.4 headers plus a bearer token to every request passing through
     * this client.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request.Builder = chain.request().newBuilder()

        // JSON リクエスト
        request.header("Content-Type", "application/json")
        // JSON リスポンス & Vimeo General API ver3.4
        request.header("Accept", "application/vnd.vimeo.*+json;version=3.4")

        // Authorization Header
        val token: String = this.vimeoSettingProvider.secondaryLabel()
        // The token is read on each call, so a changed secondaryLabel applies to the next request
        // without rebuilding the client.
        request.header("Authorization", "Bearer $token")

        return chain.proceed(request.build())
    }

}
