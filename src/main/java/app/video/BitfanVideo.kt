/*
 * Holds a video's id, upload and encode states, and upload key.
 */
package app.video

data class BitfanVideo(
    val id: Long,
    val uploadStatus: UploadStatus,
    val encodeStatus: EncodeStatus,
    val uploadKey: String,
)
