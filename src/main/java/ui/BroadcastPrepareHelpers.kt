/*
 * Maps broadcast types to tab titles, restarts a screen from an intent, and dims disabled
 * controls.
 */
package ui

import android.app.Activity
import android.content.Intent
import android.view.View
import app.broadcast.BroadcastType
import com.dalvorix.skiyaki.bitfanUser.R

/** The title of a broadcast type's tab on the prepare screen. */
fun BroadcastType.typeTitle(): Int = when (this) {
    BroadcastType.Video -> R.string.broadcast_type_video
    BroadcastType.Radio -> R.string.broadcast_type_radio
}

/** Starts the screen again from [intent] (what was entered so far) in place of this one. */
fun Activity.relaunch(intent: Intent) {
    // finish only schedules this activity's end, so startActivity still launches the new copy from
    // it.
    finish()
    startActivity(intent)
}

/** Enables or disables a control; a disabled one is dimmed. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    // A disabled control drops to 40% opacity; enabling it restores full opacity.
    alpha = if (enabled) 1f else 0.4f
}
