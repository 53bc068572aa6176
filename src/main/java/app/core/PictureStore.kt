package app.core

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.OutputStream

/**
 * register picture in media store and provide the Uri and OutputStream
 * so that later image data can be saved to storage
 */
object PictureStore {
    /**
     * Inserts the MediaStore row first and then opens its stream. Both values are null when the
     * insert fails. The caller owns the stream and must close it.
     */
    fun createImageOutput(
        context: Context,
        fileName: String
    ): Pair<Uri?, OutputStream?> {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            // The file goes under the shared Pictures folder; the RELATIVE_PATH column exists only
            // from Android 10.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val uri: Uri? =
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val outputStream: OutputStream? = uri?.run {
            context.contentResolver.openOutputStream(this)
        }
        return Pair(uri, outputStream)
    }
}
