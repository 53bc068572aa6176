/*
 * Uploads a group-chat media attachment. The file at the request's path is wrapped in a MediaFile,
 * an upload slot is requested for its part count, the parts are uploaded, and the upload is
 * confirmed by polling before messages are reloaded. Any failure along the way queues the request
 * as a pending attachment instead.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.MediaUploadRequest
import kotlinx.coroutines.delay
import logging.Logger
import media.MediaFile
import util.RandomIds

private class MediaDownloader(
    private val context: Context,
    private val request: MediaUploadRequest,
    private val viewModel: GroupChatViewModel,
) {
    suspend fun invokeSuspend() {
        val result = runCatching {
            val directory = MediaFile.create(
                context = context,
                contentDirectoryName = request.filePath,
                prefix = RandomIds.generate(16),
            )
            // The part count of the media file sizes the upload request, so the file has to be
            // created first.
            val info = viewModel.groupChatRepository.requestUpload(viewModel.groupChatKey, directory.partCount)
            viewModel.bitfanVideoRepository.upload(context, info.uploadId, directory)
            // Up to four attempts, waiting 500 ms after each failed one except the last
            run retry@{
                // Only the throw below reads this, and it is reached only after all four attempts
                // failed, so it is always set by then.
                lateinit var throwable: Throwable
                repeat(4) { attempt ->
                    runCatching { viewModel.bitfanVideoRepository.getUploadInfo(info.uploadId) }
                        .onSuccess { return@retry }
                        .onFailure {
                            throwable = it
                            Logger.warn(it, "retry: $attempt")
                            if (attempt != 3) {
                                delay(500)
                            }
                        }
                }
                // Rethrowing the last failure makes the outer runCatching fail, which routes the
                // request to the pending-attachment path.
                throw throwable
            }
            info
        }

        result.onSuccess { mediaDirectory ->
            viewModel.loadMessagesWithRetry(context, request, mediaDirectory.uploadId, mediaDirectory.mediaUrl)
        }
        result.onFailure {
            Logger.error(it)
            // An exception from file creation, upload or polling lands here, so the attachment is
            // kept rather than dropped.
            viewModel.addPendingAttachment(context, request)
        }
    }
}
