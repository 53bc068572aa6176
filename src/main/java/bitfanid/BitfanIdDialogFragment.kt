/*
 * Builds a plain AlertDialog with a title, a message and an OK button that just closes it; the
 * strings come through the auth.R aliases, not the app's R.
 */
package bitfanid

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import auth.R

/** What the log-in screen's bitfan ID button opens: a dialog telling what a bitfan ID is. */
class BitfanIdDialogFragment : DialogFragment() {

    companion object {
        /**
         * Takes no arguments, so a recreated fragment shows the same dialog.
         */
        fun newInstance(): BitfanIdDialogFragment = BitfanIdDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.bitfanIdTitle)
            .setMessage(R.string.bitfanIdMessage)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
