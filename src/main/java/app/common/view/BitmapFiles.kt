/*
 * Scales the bitmap to exactly the given width and height and writes it as a quality-90 JPEG to an
 * output from PictureStore, returning that output's Uri.
 */
package app.common.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.core.PictureStore

fun Bitmap.saveBitmapAsJpeg(context: Context, fileName: String, width: Int, height: Int): Uri? {
    fun ensureJpgExtension(name: String): String {
        // "photo" becomes "photo.jpg"; names already ending in .jpg or .jpeg are kept.
        return if (name.endsWith(".jpg") || name.endsWith(".jpeg")) name else "$name.jpg"
    }

    val finalName = ensureJpgExtension(fileName)
    val outputPair = PictureStore.createImageOutput(context, finalName)
    val resultUri = outputPair.first
    val outputStream = outputPair.second

    val scaledBitmap = Bitmap.createScaledBitmap(this, width, height, true)
    
    // OutputStreamを確実にクローズ (useを使用)
    outputStream?.use {
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    // The Uri is returned even when no stream was opened.
    return resultUri
}
