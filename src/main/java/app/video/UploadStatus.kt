/*
 * Upload states of a video. Each state is tied to a string key, which fromKey finds by searching
 * the constants, with checks for uploaded and failed.
 */
package app.video

import app.common.util.orDefault

enum class UploadStatus(private val key: String) {
    Init("init_upload"),
    Uploading("uploading"),
    Uploaded("uploaded"),
    Error("upload_error"),
    ;

    fun isError() : Boolean = this == Error
    fun isUploaded() : Boolean = this == Uploaded

    companion object {
        // unknown keys fall back to Init
        fun fromKey(key: String): UploadStatus =
            values().find { it.key == key }.orDefault(Init)
    }
}
