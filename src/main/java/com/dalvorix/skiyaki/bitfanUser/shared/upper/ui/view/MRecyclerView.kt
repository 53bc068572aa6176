/*
 * RecyclerView with a vertical list, configured from XML: it reads an integer dividerHeight
 * attribute from the app namespace, defaulting to 0, and adds a DividerDecoration of that height.
 * Only the XML constructor exists, so this view must be inflated.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.DividerDecoration

class MRecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(attrs, 0)
    }

    private fun initLayout(attrs: AttributeSet?, defStyle: Int) {
        val dividerHeight = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "dividerHeight", 0) ?: 0

        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        addItemDecoration(DividerDecoration(dividerHeight))
    }
}
