/*
 * A custom button for a broadcast enquete that shows or hides itself and restyles its background,
 * icon, label and countdown timer to match the current VideoState. Callers feed it three inputs: a
 * server clock, the enquete state and an on-screen flag. Only the state and flag setters redraw;
 * the clock is stored and read on the next redraw. Each redraw maps the VideoState to a private
 * ButtonState entry holding the resource ids to apply.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.time.ServerClock
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.EnqueteImageIds
import countdown.formatRemainingTime
import enquete.VideoState

class BroadcastEnqueteButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read only when the countdown text is built, so replacing it changes nothing on screen until
     * refreshState runs again.
     */
    private var currentTime = ServerClock()
    private var enqueteState: VideoState = VideoState.Idle
    private var active: Boolean = false

    /**
     * These getters call findViewById on every access instead of caching, and they resolve only
     * after init has inflated the layout into this view.
     */
    private val image: ImageView
        get() = findViewById(BroadcastViewIds.imageView)

    private val label: TextView
        get() = findViewById(BroadcastViewIds.labelView)

    private val timer: TextView
        get() = findViewById(BroadcastViewIds.timerView)

    init {
        LayoutInflater.from(context).inflate(BroadcastLayoutIds.enqueteButton, this, true)
    }

    /**
     * Does not call refreshState, so a new clock value reaches the timer only on the next
     * setEnqueteState or setViewState call.
     */
    fun setCurrentTime(currentTime: ServerClock) {
        this.currentTime = currentTime
    }

    fun setEnqueteState(state: VideoState) {
        enqueteState = state
        refreshState()
    }

    fun setViewState(visible: Boolean) {
        active = visible
        refreshState()
    }

    /**
     * The external flag and the state's own isHidden must both allow showing; if either hides, the
     * button goes GONE and no views are rebound.
     */
    private fun refreshState() {
        val currentState = enqueteState
        if (!active || currentState.isHidden) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val uiState = when (currentState) {
            VideoState.Idle -> ButtonState.None
            is VideoState.Accepting -> ButtonState.Accepting
            is VideoState.Totalling -> ButtonState.Totalling
            VideoState.Result -> ButtonState.Result
        }
        // Background, icon, label text and label colour all come from the same ButtonState entry,
        // so one state change restyles all four together.
        background = ContextCompat.getDrawable(context, uiState.backgroundRes)
        image.setImageResource(uiState.imageRes)
        label.text = context.getString(uiState.labelRes)
        label.setTextColor(context.getColor(uiState.colorRes))

        // A Countdown state shows the timer with the remaining time formatted against currentTime,
        // coloured like the label. Result hides it. Any other state leaves the timer's visibility
        // and text as they were last set.
        when (currentState) {
            is VideoState.Countdown -> {
                timer.visibility = VISIBLE
                timer.text = formatRemainingTime(currentState.remaining(), currentTime)
                timer.setTextColor(context.getColor(uiState.colorRes))
            }

            VideoState.Result -> timer.visibility = GONE
            else -> Unit
        }
    }

    private enum class ButtonState(
        @DrawableRes val backgroundRes: Int,
        @DrawableRes val imageRes: Int,
        @StringRes val labelRes: Int,
        @ColorRes val colorRes: Int
    ) {
        None(0, 0, 0, 0),
        Accepting(app.common.res.DrawableRes.iconStart, EnqueteImageIds.accepting, BroadcastStrings.accepting, app.common.res.ColorResources.accepting),
        Totalling(app.common.res.DrawableRes.totallingBackground, EnqueteImageIds.totalling, BroadcastStrings.totalling, app.common.res.ColorResources.totalling),
        Result(app.common.res.DrawableRes.resultBackground, EnqueteImageIds.result, BroadcastStrings.result, app.common.res.ColorResources.result)
    }
}
