/*
 * Draws a divider below every list row except the last. getItemOffsets reserves height pixels
 * under each such row, and onDraw paints that gap in the divider colour across the list's width,
 * inside its horizontal padding.
 */
package views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.res.ColorResources

/**
 * A line of [height] pixels between a list's rows (none after the last row), in the divider colour.
 */
class DividerDecoration(private val height: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, positions 0 to 3 get height below them and position 4 gets 0. A row
        // without an adapter position gets no gap.
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) height else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (height <= 0) return
        paint.color = ContextCompat.getColor(parent.context, ColorResources.divider)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips the same rows that got no offset, so nothing is painted over the last row or
            // over rows without a position.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // child.bottom excludes the decoration offset, so the rectangle starts just under the
            // row and fills the reserved gap.
            val top = child.bottom.toFloat()
            canvas.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
