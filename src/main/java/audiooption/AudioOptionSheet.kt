/*
 * Opens an AlertDialog that lists every AudioProfile or every AudioScenario by enum name, with the
 * passed current value checked. Tapping a row hands that value to the matching callback and closes
 * the dialog, so only the callback for the shown list can run.
 */
package audiooption

import android.content.Context
import androidx.appcompat.app.AlertDialog
import audiosetting.AudioSettingAction
import com.dalvorix.skiyaki.bitfanUser.R
import menu.ActionKind
import rtc.config.AudioProfile
import rtc.config.AudioScenario

/** The choice of one audio setting: the profiles or the scenarios, the current one checked. */
object AudioOptionSheet {
    fun show(
        context: Context,
        type: ActionKind,
        audioProfile: AudioProfile,
        audioScenario: AudioScenario,
        onProfileSelected: (AudioProfile) -> Unit,
        onScenarioSelected: (AudioScenario) -> Unit,
    ) {
        val builder = AlertDialog.Builder(context)
        // Any other ActionKind, not just Scenario, falls through to the scenario list.
        if (type == AudioSettingAction.Profile) {
            val values = AudioProfile.entries
            builder.setTitle(R.string.broadcast_audio_profile)
                .setSingleChoiceItems(values.map { it.name }.toTypedArray(), values.indexOf(audioProfile)) { dialog, which ->
                    onProfileSelected(values[which])
                    // which indexes the same entries list that the labels came from, so
                    // values[which] is the tapped row; dismissing here closes the dialog after one
                    // pick.
                    dialog.dismiss()
                }
        } else {
            val values = AudioScenario.entries
            builder.setTitle(R.string.broadcast_audio_scenario)
                .setSingleChoiceItems(values.map { it.name }.toTypedArray(), values.indexOf(audioScenario)) { dialog, which ->
                    onScenarioSelected(values[which])
                    dialog.dismiss()
                }
        }
        builder.show()
    }
}
