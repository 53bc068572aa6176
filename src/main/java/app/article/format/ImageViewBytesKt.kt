/*
 * Renders an ImageView's current drawing to PNG bytes, and loads a resource into it center-cropped
 * with Glide.
 */
package app.article.format

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream

fun ImageView.toPngBytes(): ByteArray {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 0 is ignored; drawToBitmap throws if the view has not
    // been laid out yet.
    drawToBitmap().compress(Bitmap.CompressFormat.PNG, 0, stream)
    return stream.toByteArray()
}

fun ImageView.loadResource(resId: Int) {
    Glide.with(this).load(resId).centerCrop().into(this)
}
