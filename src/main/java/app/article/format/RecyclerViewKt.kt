/*
 * Adds a vertical divider decoration drawn with the given drawable, and switches the item
 * animator's change animations on or off.
 */
package app.article.format

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView.addDivider(divider: Drawable) {
    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        setDrawable(divider)
    }
    addItemDecoration(decoration)
}

/**
 * itemAnimator must be a non-null SimpleItemAnimator, or the cast throws.
 */
fun RecyclerView.setItemAnimationsEnabled(enabled: Boolean) {
    (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(enabled)
}
