/*
 * Creates a ShapeDrawable filled with the resource square color, with intrinsic width and height
 * both equal to size. Layouts that measure it therefore get a size-by-size square in pixels.
 */
package app.analytics

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import androidx.core.content.ContextCompat
import app.common.res.ColorResources

object SquareDrawableFactory {

    fun createSquareDrawable(context: Context, size: Int): Drawable {
        return ShapeDrawable().apply {
            paint.color = ContextCompat.getColor(context, ColorResources.squareColor)
            intrinsicWidth = size
            intrinsicHeight = size
        }
    }
}
