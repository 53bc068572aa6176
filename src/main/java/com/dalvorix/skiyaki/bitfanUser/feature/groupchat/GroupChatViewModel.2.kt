package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import app.common.util.mbToBytes
import app.groupchat2.PushMessageReceiverInfo
import app.video.BitfanVideo
import app.video.ChunkedVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.AppLogger

private suspend fun GroupChatViewModel.invokeWithScope(scope: CoroutineScope, context: Context, info: PushMessageReceiverInfo) {
    runCatching {
        // Splitting into 16 MB chunks gives the chunk count that must be registered with the group
        // chat before the chunks are uploaded under its upload key.
        val videoInfo = ChunkedVideoInfo.create(context, info.uri, 16.mbToBytes())
        val bitfanVideo = groupChatRepository.uploadVideo(groupChat, videoInfo.count)
        bitfanVideoRepository.uploadVideo(context, bitfanVideo.uploadKey, videoInfo)

        val maxCount = 3
        // Fetch the uploaded video, retrying up to maxCount times with a 500 ms pause
        run {
            lateinit var throwable: Throwable
            // This makes maxCount + 1 attempts in all, so one try plus three retries. There is no
            // pause after the last failure.
            repeat(maxCount + 1) { attempt ->
                try {
                    return@run Result.success(bitfanVideoRepository.fetchVideoDetail(bitfanVideo.uploadKey))
                } catch (error: Throwable) {
                    throwable = error
                    AppLogger.logWithMessage(error, "retry: $attempt")
                    if (attempt != maxCount) {
                        delay(500L)
                    }
                }
            }
            // Only reached when every attempt threw. It carries the last error so the fallback
            // below runs.
            Result.failure<BitfanVideo>(throwable)
        }.getOrThrow()
        bitfanVideo
    }.onSuccess {
        onVideoUploaded(context, info, it.uploadKey, it.id)
    }.onFailure { error ->
        AppLogger.logError(error)

        // Any failure at any stage falls back to adding the file as a plain attachment.
        onAttachmentAdded(context, info)
    }
}
