/*
 * Sizes a RelativeLayout from ThumbnailSizer.getMinDimension scaled by 16/9.
 */
package app.article.format

import android.content.Context
import android.widget.RelativeLayout
import app.core.ThumbnailSizer

fun RelativeLayout.setAspectRatio16x9(context: Context, fitToHeight: Boolean) {
    val width = ThumbnailSizer.getMinDimension(context)
    // Integer math multiplies before dividing: 360 gives 360*16/9 = 640.
    val height = width * 16 / 9

    val params = layoutParams
    if (fitToHeight) {
        params.height = height
    } else {
        params.width = height
    }
    layoutParams = params
}
