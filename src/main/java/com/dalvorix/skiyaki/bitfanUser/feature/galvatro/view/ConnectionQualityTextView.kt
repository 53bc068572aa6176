/*
 * A text view that turns a connection state into one of four string resources, or into no text at
 * all.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.galvatro.StringIds
import app.talk.ConnectionState

/** The line's quality before and during a talk. */
class ConnectionQualityTextView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Layout inflation uses this form, with no default style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Each call replaces the whole text, so the view shows only the latest state.
     */
    fun setConnectionState(state: ConnectionState) {
        text = when (state) {
            ConnectionState.Good -> context.getString(StringIds.connectionGood)
            ConnectionState.Bad -> context.getString(StringIds.connectionBad)
            ConnectionState.NoConnection -> context.getString(StringIds.connectionNone)
            ConnectionState.Detecting -> context.getString(StringIds.connectionDetecting)
            // None clears the text rather than showing a label.
            ConnectionState.None -> ""
        }
    }
}
