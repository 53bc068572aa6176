/*
 * Walks a view's subtree and its ancestor chain as lazy sequences, and renders a laid-out view
 * into a new bitmap of its own size.
 */
package ui.view.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

// This view first, then all of its descendants
val View.allDescendants: Sequence<View>
    get() =
        sequence {
            yield(this@allDescendants)
            // A plain View yields only itself. A ViewGroup goes on with its depth-first
            // descendants.
            if (this@allDescendants is ViewGroup) {
                yieldAll(this@allDescendants.descendants)
            }
        }

fun View.drawToBitmap2(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    // Calling this before layout throws IllegalStateException.
    check(isLaidOut) { "View needs to be laid out before calling drawToBitmap()" }
    val bitmap = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(bitmap)
    // Shifting by the scroll offsets puts the content that is currently scrolled into view at the
    // bitmap's origin.
    canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
    draw(canvas)
    return bitmap
}


// Chain of ancestors, starting with the direct parent
val View.parents: Sequence<ViewParent>
    get() = generateSequence(parent) { currentParent ->
        currentParent.parent
    }
