/*
 * Drives the waiting-screen enter button from flags that are stored separately. Visibility depends
 * on shouldShow and isSimpleScreen, and both setFlags and setIsSimpleScreen recompute it at once.
 * The enabled state depends on existsUser and the event status, and only setState recomputes it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import app.galvatro.StringIds
import com.google.android.material.button.MaterialButton
import galvatro.EventStatus

/**推し待機ボタン */
class PrepareEnterButton(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var shouldShow = false
    private var isSimpleScreen = false
    private var existsUser = false

    private fun updateVisibility() {
        // GONE rather than INVISIBLE, so a hidden button also frees its space in the parent.
        visibility = if (shouldShow && !isSimpleScreen) VISIBLE else GONE
    }

    fun setFlags(shouldShow: Boolean, isSimpleScreen: Boolean) {
        this.shouldShow = shouldShow
        this.isSimpleScreen = isSimpleScreen
        updateVisibility()
    }

    /**
     * Only stores the flag. The button keeps its current enabled state until the next setState.
     */
    fun setExistsUser(exists: Boolean) {
        this.existsUser = exists
    }

    fun setIsSimpleScreen(isSimple: Boolean) {
        this.isSimpleScreen = isSimple
        updateVisibility()
    }

    fun setState(state: EventStatus) {
        isEnabled = existsUser && state.isEnterable()
        text = context.getString(
            if (state.isEntered()) StringIds.talkEntered else StringIds.enterTalk
        )
    }

}
