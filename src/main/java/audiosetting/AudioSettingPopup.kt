/*
 * Shows the two audio settings as a list dialog placed at a rectangle given to newInstance. The
 * tapped index picks an AudioSettingAction entry, which is sent with a null second argument to the
 * activity if it is an ActionSheetListener and dropped otherwise.
 */
package audiosetting

import actionsheet.ActionSheetListener
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dalvorix.skiyaki.bitfanUser.R
import kotlinx.parcelize.Parcelize
import menu.ActionKind

/** The two audio settings of a broadcast that the popup offers. */
@Parcelize
enum class AudioSettingAction : ActionKind { Profile, Scenario }

/**
 * A small menu next to the speaker button: choosing the audio profile or the audio scenario
 * tells the host screen (an [ActionSheetListener]) which one to change.
 */
class AudioSettingPopup : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The label order must match AudioSettingAction's declaration order: index 0 maps to
        // Profile and index 1 to Scenario.
        val labels = arrayOf(getString(R.string.broadcast_audio_profile), getString(R.string.broadcast_audio_scenario))
        val dialog = AlertDialog.Builder(requireContext())
            .setItems(labels) { _, which ->
                (activity as? ActionSheetListener)?.onActionSelected(AudioSettingAction.entries[which], null)
            }
            .create()
        val anchor = requireArguments().getParcelable<Rect>(KEY_ANCHOR)
        if (anchor != null) {
            dialog.window?.let { window ->
                window.setGravity(Gravity.TOP or Gravity.START)
                // With gravity TOP|START, x and y are offsets from the top-left, so the menu's
                // corner lands at the anchor's left edge, just under its bottom.
                window.attributes = window.attributes.apply {
                    x = anchor.left
                    y = anchor.bottom
                }
            }
        }
        return dialog
    }

    companion object {
        private const val KEY_ANCHOR = "anchor"

        /**
         * The anchor is kept in the arguments bundle, so it is still there when the fragment is
         * recreated.
         */
        fun newInstance(anchor: Rect): AudioSettingPopup =
            AudioSettingPopup().apply { arguments = Bundle().apply { putParcelable(KEY_ANCHOR, anchor) } }
    }
}
