/*
 * Shows or hides itself by phase.isActive and, when shown, sets the string that labelOf picks for
 * the phase. It has only the two-argument constructor used for inflating from XML.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.broadcast.BroadcastPhase
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * The status label on a broadcast's row: the phase's word, hidden when the broadcast has none.
 */
class BroadcastLabelStatusTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setState(phase: BroadcastPhase) {
        visibility = if (phase.isActive) VISIBLE else GONE
        // When the phase is inactive the previous text is left in place; only the visibility
        // changes.
        if (phase.isActive) setText(labelOf(phase))
    }

    private fun labelOf(phase: BroadcastPhase): Int = when (phase) {
        BroadcastPhase.Reservation -> R.string.broadcast_phase_reservation
        BroadcastPhase.Streaming -> R.string.broadcast_phase_streaming
        BroadcastPhase.Archiving -> R.string.broadcast_phase_archiving
        BroadcastPhase.ArchivePrivate -> R.string.broadcast_phase_archive_private
        BroadcastPhase.ArchivePublic -> R.string.broadcast_phase_archive_public
        BroadcastPhase.ArchiveEnd -> R.string.broadcast_phase_archive_end
        // PlatformPrivate and None share one label. The when must cover every phase because its
        // result is returned.
        BroadcastPhase.PlatformPrivate, BroadcastPhase.None -> R.string.broadcast_phase_platform_private
    }
}
