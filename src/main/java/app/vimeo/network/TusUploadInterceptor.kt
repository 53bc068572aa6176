/*
 * An OkHttp interceptor that adds the tus 1.0.0 upload headers to each request: the upload offset,
 * the offset-stream Content-Type, a versioned Accept header and a Bearer token. The offset and
 * token are read again for every request, so OffsetHolder must hold the current upload offset
 * before each chunk is sent.
 */
package app.vimeo.network

import app.contract.LabelConfig
import app.offset.OffsetHolder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Video TUS Upload 用 Request Header 付与 (Protocol 1.0.0) */
class TusUploadInterceptor(
    private val vimeoSettingProvider: LabelConfig,
    private val vimeoVideoOffset: OffsetHolder
) : Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request.Builder = chain.request().newBuilder()

        // [TUS] Upload-Offset は vimeoVideoOffset の値を利用
        request.header("Tus-Resumable", "1.0.0")
        // Under tus the server checks this offset against the bytes it has already received, so a
        // stale offset makes the chunk fail.
        request.header("Upload-Offset", "${this.vimeoVideoOffset.offset}")

        // tus requires this Content-Type on requests carrying upload data.
        request.header("Content-Type", "application/offset+octet-stream")
        
        // Required: JSON値取得 & Vimeo General API ver3.4
        request.header("Accept", "application/vnd.vimeo.*+json;version=3.4")
        
        // The token comes from secondaryLabel() at each request, so a new value applies to the
        // next one.
        val token: String = this.vimeoSettingProvider.secondaryLabel()
        request.header("Authorization", "Bearer $token")

        return chain.proceed(request.build())
    }

}
