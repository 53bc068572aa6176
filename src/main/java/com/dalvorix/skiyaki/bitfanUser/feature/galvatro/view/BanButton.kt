/*
 * Declares a Material button view so that layouts can place and inflate it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The observer's button that bans the user in the current talk. */
class BanButton(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Layout inflation uses this two-argument form; it applies the same Material button style
     * attribute as the primary constructor's default.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, com.google.android.material.R.attr.materialButtonStyle)
}
