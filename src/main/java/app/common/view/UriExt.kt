/*
 * Reads an image's pixel size from a Uri by copying it to a temp file, decoding only its bounds,
 * then deleting the copy.
 */
package app.common.view

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import app.core.TempFileManager
import app.common.util.copyToFile
import app.common.util.getDisplayName

/**
 * Uri画像サイズ取得
 */
fun Uri.readImageSize(context: Context): Pair<Int, Int> {
    TempFileManager.ensureTempDir(context)
    val displayName = fileNameOnly(getDisplayName(context))
    val temp = TempFileManager.getTempFile(context, displayName)
    copyToFile(context, temp)

    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // With inJustDecodeBounds no bitmap is allocated; outWidth and outHeight stay -1 if decoding
    // fails.
    BitmapFactory.decodeFile(temp.absolutePath, options)
    temp.delete()
    return Pair(options.outWidth, options.outHeight)
}

private fun fileNameOnly(name: String): String {
    // Keeps only the last path segment, so "a/b\c.png" gives "c.png".
    val last = name.substringAfterLast('/').substringAfterLast('\\')
    return if (last == "." || last == "..") "_" else last
}

fun Uri.isEmptyUri(): Boolean = (this == Uri.EMPTY)
fun Uri.isNotEmptyUri(): Boolean = !isEmptyUri()
fun Uri.isUriPresent(): Boolean = isNotEmptyUri()
