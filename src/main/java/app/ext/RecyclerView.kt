/*
 * Attaches a LinearLayoutManager to a RecyclerView, either with a list divider or in right-to-left
 * direction with fixed size.
 */
package app.ext

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.format.addDivider
import app.common.res.DrawableRes
import app.ui.compat.ResourceCompat

fun RecyclerView.setupVerticalList(context: Context) {
    val llm = LinearLayoutManager(context).apply {
        G2(true)
        // LinearLayoutManager has no layoutManager property, so this assigns the RecyclerView's
        // manager to the one being built.
        layoutManager = this
    }
    // The !! throws when the divider drawable cannot be loaded.
    addDivider(this, ResourceCompat.getDrawable(context, DrawableRes.list_divider)!!)
}

fun RecyclerView.setupHorizontalList() {
    val llm = LinearLayoutManager(context).apply {
        E2(0)
        // The label sets the direction on the RecyclerView, not on the layout manager.
        this@setupHorizontalList.layoutDirection = View.LAYOUT_DIRECTION_RTL
        G2(true)
        layoutManager = this
    }
    setHasFixedSize(true)
}
