/*
 * Behaves as a plain FrameLayout, with no behavior added beyond its parent's.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The ring around a talk's join control; it holds the control's views. */
class JoinRingLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Layout inflation uses this two-argument form, with no default style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
