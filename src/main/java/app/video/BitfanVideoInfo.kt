/*
 * Pairs a video Uri with its file size and the number of unitSize chunks, both worked out once in
 * create.
 */
package app.video

import android.content.Context
import android.net.Uri
import app.common.util.getFileSize
import kotlin.math.ceil

data class BitfanVideoInfo(
    val uri: Uri,
    val videoSize: Long,
    val unitSize: Long,
    val count: Int,
) {

    companion object {
        /**
         * For example, a size of 10,500 with unitSize 1,000 gives ceil(10.5) = 11 chunks.
         */
        fun create(context: Context, uri: Uri, unitSize: Long): BitfanVideoInfo {
            val videoSize = uri.getFileSize(context)
            // number of unitSize chunks needed to cover the whole video
            val count = ceil(videoSize / unitSize.toDouble()).toInt()
            return BitfanVideoInfo(uri, videoSize, unitSize, count)
        }
    }

}
