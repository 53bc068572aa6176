/*
 * Behaves as a plain RecyclerView, except that it always reports zero bottom fading edge strength,
 * so no fade is drawn at the bottom.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class BroadcastRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    override fun getBottomFadingEdgeStrength(): Float = 0.0f
}
