/*
 * Behaves as a plain FrameLayout; any children come from the layout that declares it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The microphone tile of a talk's overlay; it holds the overlay's microphone views. */
class MicrophoneLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Layout inflation calls this form; no default style is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
