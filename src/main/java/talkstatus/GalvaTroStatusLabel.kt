/*
 * Resolves each status's label string through the given Context.
 */
package talkstatus

import android.content.Context
import com.dalvorix.skiyaki.bitfanUser.R
import galvatro.GalvaTroStatus

/** The name the ticket list's status filter shows for this status. */
fun GalvaTroStatus.label(context: Context): String = context.getString(
    when (this) {
        // With no else branch, a new status needs its own label here before this compiles.
        GalvaTroStatus.Scheduled -> R.string.mypage_talk_status_scheduled
        GalvaTroStatus.Finished -> R.string.mypage_talk_status_finished
    }
)
