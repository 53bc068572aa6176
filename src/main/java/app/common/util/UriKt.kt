/*
 * Reads the content behind a Uri through the ContentResolver or MediaMetadataRetriever to copy it
 * to a file or look up its display name, size and duration. When a query returns no cursor, the
 * name lookup falls back to "" and the size lookup to 0. The duration lookup returns 0 on any
 * failure.
 */
package app.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

fun Uri.copyToFile(context: Context, dstFile: File) {
  // Both streams are closed by use; a null input stream becomes an IllegalArgumentException.
  context.contentResolver.openInputStream(this)
    ?.use { stream -> dstFile.outputStream().use { file -> stream.copyTo(file) } }
    ?: throw IllegalArgumentException("input stream is null")
}

@SuppressLint("Range")
fun Uri.getDisplayName(context: Context): String {
  return context.contentResolver
    ?.query(this, null, null, null, null)
    ?.use { it.moveToFirst(); it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)) }
    ?: ""
}

fun Uri.getDurationSeconds(context: Context) = runCatching {
  val metadata = MediaMetadataRetriever()
  metadata.setDataSource(context, this)

  // A missing or non-numeric duration parses as 0, and integer division truncates, so 1999 ms
  // gives 1 second.
  val duration = metadata
    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
    .orEmpty()
    .toLongOrZero() / 1000

  metadata.release()
  return@runCatching duration
}.getOrElse { 0L }

val Uri?.emptyIfNull: Uri
  get() = this ?: Uri.EMPTY

fun Uri.getDecodedQueryParameter(key: String) =
  getQueryParameter(key).orEmpty().urlDecode()

@SuppressLint("Range")
fun Uri.getFileSize(context: Context) = context.contentResolver
  ?.query(this, null, null, null, null)
  ?.use { it.moveToFirst(); it.getLong(it.getColumnIndex(OpenableColumns.SIZE)) }
  ?: 0L
