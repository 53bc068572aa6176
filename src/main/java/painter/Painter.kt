package painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Used to draw a [Painter] into some layout bounds.
 */
abstract class Painter {
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var layoutDirection = LayoutDirection.Ltr
    private var usingLayer = false
    private var paint: Paint? = null

    /**
     * Allocates one Paint lazily and reuses it; it carries alpha and color filter for the layer
     * path.
     */
    private fun getPaint() = paint ?: Paint().also { paint = it }

    /**
     * @return whether the desired [alpha] was consumed by this painter
     */
    protected abstract fun applyAlpha(alpha: Float): Boolean

    /**
     * @return whether the desired [colorFilter] was consumed by this painter
     */
    protected abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

    /**
     * @return true if the implementation handled the provided [layoutDirection] false if not.
     */
    protected open fun applyLayoutDirection(layoutDirection: LayoutDirection) = false

    /**
     * Intrinsic size of the painter.
     */
    abstract val intrinsicSize: Size

    /**
     * Draw onto the provided DrawScope
     */
    protected abstract fun onDraw(drawScope: DrawScope)

    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?,
    ) {
        // Applied before drawing so usingLayer reflects this call's alpha and filter.
        setAlpha(alpha)
        setColorFilter(colorFilter)
        setLayoutDirection(drawScope.layoutDirection)

        val leftValue = 0.0f
        val topValue = 0.0f
        // Insets the right and bottom edges so the area matches size, anchored top-left. With a
        // 100x80 scope and a 60x40 size, both insets are 40.
        val rightValue = drawScope.size.width - size.width
        val bottomValue = drawScope.size.height - size.height

        // Shrink the drawing area to the requested size, undone after drawing
        drawScope.drawContext.transform.inset(
            leftValue,
            topValue,
            rightValue,
            bottomValue,
        )
        // The finally block undoes the inset even if onDraw throws, so later drawing is not
        // shrunk.
        try {
            // Zero alpha or an empty size skips drawing entirely, though the inset is still
            // applied and undone.
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                if (usingLayer) {
                    // Alpha or color filter not handled by the painter: draw through a layer
                    val rect = Rect(Offset.Zero, size)
                    val canvas = drawScope.drawContext.canvas
                    val layerPaint = getPaint()
                    // restore always pairs with saveLayer, keeping the canvas save count balanced
                    // on exceptions.
                    try {
                        canvas.saveLayer(rect, layerPaint)
                        onDraw(drawScope)
                    } finally {
                        canvas.restore()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
        } finally {
            drawScope.drawContext.transform.inset(
                -leftValue,
                -topValue,
                -rightValue,
                -bottomValue,
            )
        }
    }

    private fun setAlpha(alpha: Float) {
        // Unchanged alpha skips applyAlpha and keeps the current layer decision.
        if (this.alpha == alpha) return

        if (!applyAlpha(alpha)) {
            // Full opacity needs no layer and does not allocate a Paint.
            if (alpha == 1.0f) {
                paint?.alpha = alpha
                usingLayer = false
            } else {
                getPaint().alpha = alpha
                usingLayer = true
            }
        }

        this.alpha = alpha
    }

    private fun setColorFilter(colorFilter: ColorFilter?) {
        // Comparing with the last filter avoids calling applyColorFilter again for the same value.
        if (this.colorFilter == colorFilter) return

        if (!applyColorFilter(colorFilter)) {
            if (colorFilter == null) {
                paint?.colorFilter = null
                usingLayer = false
            } else {
                getPaint().colorFilter = colorFilter
                usingLayer = true
            }
        }

        this.colorFilter = colorFilter
    }

    private fun setLayoutDirection(layoutDirection: LayoutDirection) {
        // The result of applyLayoutDirection is not used; only the stored direction changes.
        if (this.layoutDirection == layoutDirection) return
        applyLayoutDirection(layoutDirection)
        this.layoutDirection = layoutDirection
    }

    private val drawCallback = { scope: DrawScope -> onDraw(scope) }
}
