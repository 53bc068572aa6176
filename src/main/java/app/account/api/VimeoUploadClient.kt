/*
 * Creates a Vimeo video for a tus upload of a given byte length, then sends file chunks to an
 * upload URL. Each chunk's offset is stored in the shared holder before its request starts.
 */
package app.account.api

import app.api.ExampleApi
import app.api.VimeoApi
import app.mapper.toVimeoCreateVideo
import app.offset.OffsetHolder
import app.offset.VimeoCreateVideo
import com.dalvorix.skiyaki.bitfanUser.network.vimeo.VimeoCreateVideoRequest
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class VimeoUploadClient @Inject constructor(
    private val api: VimeoApi,
    private val uploadApi: ExampleApi,
    private val videoOffset: OffsetHolder
) {

    suspend fun createVideo(uploadLength: Long): VimeoCreateVideo {
        val entity = api.createVideo(VimeoCreateVideoRequest.createTusRequest(uploadLength))
        return entity.toVimeoCreateVideo()
    }

    suspend fun uploadChunk(uploadUrl: String, bytes: ByteArray, offset: Long) {
        // This content type is the one the tus protocol requires for chunk bodies.
        val chunk = bytes.toRequestBody(
            contentType = "application/offset+octet-stream".toMediaType()
        )
        // The holder must be set before the upload call reads it.
        videoOffset.setOffset(offset)
        uploadApi.uploadToUrl(uploadUrl, chunk)
    }
}
