/*
 * Row of page dots in which the current page's dot uses the active drawable and every other dot
 * the inactive one. Setting totalPage rebuilds all dots and resets to page 0, while setPage only
 * recolors the dots that already exist.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.dalvorix.skiyaki.bitfanUser.R
import common.dpToPxInt

class PagingIndicator(context: Context, attrs: AttributeSet, defStyleAttr: Int,
                      defStyleRes: Int)
        : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The XML path goes through the three-argument constructor, which reads totalPage from styled
     * attributes; the four-argument constructor on its own reads no attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0) {
        val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.PagingIndicator, defStyleAttr, 0)

        try {
            totalPage = a.getInteger(R.styleable.PagingIndicator_totalPage, 0)
        } finally {
            a.recycle()
        }

        rebuildIndicators()
    }

    /**
     * The initializer writes the backing field without calling the setter, and it runs before the
     * secondary constructor body, so the value read from XML is kept.
     */
    var totalPage = 0
        set(value) {
            field = value
            rebuildIndicators()
        }

    private var page = 0

    private fun rebuildIndicators() {
        removeAllViews()

        for (i in 0 until totalPage) {
            with(View(context)) {
                val params = ViewGroup.MarginLayoutParams(8.dpToPxInt(), 8.dpToPxInt())
                params.setMargins(6.dpToPxInt(), 0, 6.dpToPxInt(), 0)
                layoutParams = params
                setBackgroundResource(R.drawable.page_dot_inactive)
                addView(this)
            }
        }

        setPage(0)
    }

    fun setPage(pageZeroOrigin: Int) {
        // Indices at or past the dot count are ignored; e.g. with 3 dots, setPage(1) activates the
        // middle dot and setPage(3) changes nothing. With no dots, setPage(0) returns at once.
        if (pageZeroOrigin >= childCount) return
        page = pageZeroOrigin

        children.forEachIndexed { index, view ->
            when (index == page) {
                true -> view.setBackgroundResource(R.drawable.page_dot_active)
                else -> view.setBackgroundResource(R.drawable.page_dot_inactive)
            }
        }
    }
}
