/*
 * Builds a plain alert from string resources, with a single positive button whose null listener
 * lets the button just dismiss the dialog.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.common.res.StringRes
import com.dalvorix.skiyaki.bitfanUser.R

/** Tells that posting images and videos is not open in this chat. */
class MediaRestrictionDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.group_chat_media_restricted)
            .setPositiveButton(StringRes.positive_button, null)
            .create()
    }

    companion object {
        /**
         * Takes no arguments, so the dialog needs nothing saved in a bundle to be recreated.
         */
        fun newInstance(): MediaRestrictionDialogFragment = MediaRestrictionDialogFragment()
    }
}
