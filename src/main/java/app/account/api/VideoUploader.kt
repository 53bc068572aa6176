/*
 * Reads video details from the user API and uploads a local video in fixed-size chunks to the
 * owner content API. uploadVideo reads the content URI in order and sends each chunk through
 * uploadChunk with retries. fetchVideoDetail calls the complete-upload endpoint and maps the video
 * it returns.
 */
package app.account.api

import android.content.Context
import app.mapper.toBitfanVideoDetail
import app.api.OwnerContentApi
import app.api.BitfanUserApi
import app.video.BitfanVideoInfo
import com.google.common.io.ByteStreams
import kotlinx.coroutines.delay
import logging.AppLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class VideoUploader(
    private val api: BitfanUserApi,
    private val videoApi: OwnerContentApi,
) {

    suspend fun fetchVideo(videoId: String) = api
        .getVideo(videoId)
        .video
        .toBitfanVideoDetail()

    suspend fun fetchVideoDetail(videoId: String) = api
        .completeVideoUpload(videoId)
        .video
        .toBitfanVideoDetail()

    suspend fun uploadVideo(context: Context, videoId: String, chunkedVideoInfo: BitfanVideoInfo) {
        // If the URI cannot be opened, the method returns without uploading anything.
        val inputStream =
            context.contentResolver.openInputStream(chunkedVideoInfo.uri) ?: return
        for (index in 0 until chunkedVideoInfo.count) {
            // The last chunk holds whatever remains of the video.
            val byteArray = if (index == chunkedVideoInfo.count - 1) {
                // For example, with videoSize 2500, unitSize 1000 and count 3, chunks 0 and 1 take
                // 1000 bytes each, and chunk 2 takes 2500 - 2000 = 500.
                ByteArray((chunkedVideoInfo.videoSize - chunkedVideoInfo.unitSize * index).toInt())
            } else {
                ByteArray(chunkedVideoInfo.unitSize.toInt())
            }
            // The stream is read in sequence, so each chunk continues where the previous one
            // ended.
            ByteStreams.read(inputStream, byteArray, 0, byteArray.size)
            // One attempt plus up to three retries, 500 ms apart.
            var retry = 0
            while (true) {
                try {
                    uploadChunk(videoId, byteArray)
                    break
                } catch (t: Throwable) {
                    AppLogger.e(t, "retry: $retry")
                    // After the fourth failed attempt, the error is rethrown and ends the whole
                    // upload.
                    if (retry >= 3) {
                        throw t
                    } else {
                        delay(500)
                        ++retry
                    }
                }
            }
        }
        inputStream.close()
    }

    private suspend fun uploadChunk(videoId: String, byteArray: ByteArray) {
        val requestBody = byteArray.toRequestBody("application/octet-stream".toMediaType())
        // Each chunk is sent as the raw bytes of a single part named "value".
        val parts = mapOf("value" to requestBody).toMutableMap()
        videoApi.startVideoUpload(videoId, parts)
    }
}
