/*
 * Shows the owner-side waiting text for a schedule: the view is visible only while the state is
 * preparing and the talk is not running, and the text always comes from formatState.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import format.setVisibleOrHidden
import app.talk.GalvaTroSchedule

/**推し側待機テキスト */
class OwnerWaitTimerTextView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setTalk(talk: GalvaTroSchedule) {
        setVisibleOrHidden(talk.state.isPreparing && !talk.isRunning())
        text = talk.formatState()
    }

}
