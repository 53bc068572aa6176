/*
 * Turns the report dialog's submit callback into a block offer: the data the dialog hands back
 * goes to the screen's onBlockUser.
 */
package report

import android.os.Parcelable
import violation.ViolationListener

/**
 * The chat screen as host of the report dialog: once a message's report is sent, the dialog hands
 * back the data it was opened with (the message's sender), and the screen offers to block (mute) them.
 */
interface GroupChatMessageListener : ViolationListener {
    fun onBlockUser(parcelable: Parcelable)

    override fun onViolationSubmitted(optionalData: Parcelable?) {
        // A report opened without data has no sender to block, so nothing follows.
        if (optionalData != null) {
            onBlockUser(optionalData)
        }
    }
}
