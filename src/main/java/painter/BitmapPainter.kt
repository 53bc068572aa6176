/*
 * Painter that draws a rectangle from an ImageBitmap, stretched to the size of the draw scope.
 * This painter always takes the alpha and color filter itself and passes them to drawImage, so the
 * base Painter never adds a layer for them. The source region is checked once at construction.
 * Equality, hashing and toString use the image, the region and the filter quality.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * Simple Painter class wrapping an image.
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {

    private var filterQuality: FilterQuality = FilterQuality.Low

    /**
     * Checked at construction: a negative offset, a negative size, or a size larger than the image
     * throws IllegalArgumentException.
     */
    private val dstSize: IntSize = validateSize(srcOffset, srcSize)

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    private fun validateSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        require(
            srcOffset.x >= 0 &&
                    srcOffset.y >= 0 &&
                    srcSize.width >= 0 &&
                    srcSize.height >= 0 &&
                    srcSize.width <= image.width &&
                    srcSize.height <= image.height
        )
        return srcSize
    }

    /**
     * Returning true tells the base Painter that the alpha is handled here, so it draws without a
     * layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Alpha and colorFilter are left out, so painters that differ only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * The intrinsic size is the source rectangle size. For example, a 100x50 region of a 400x400
     * image reports 100x50.
     */
    override val intrinsicSize: Size get() = dstSize.toSize()

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    /**
     * The destination is the scope size rounded to whole pixels. For example, 99.6 by 50.2 becomes
     * 100 by 50, and the source region is stretched to fill it.
     */
    override fun onDraw(drawScope: DrawScope) {
        drawScope.drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                Math.round(drawScope.size.width),
                Math.round(drawScope.size.height)
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize, " +
                "filterQuality=$filterQuality)"
    }
}
