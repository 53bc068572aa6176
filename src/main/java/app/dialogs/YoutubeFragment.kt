/*
 * Holds one string id, dialogs_count_message, as a property of a singleton.
 */
package app.dialogs

import com.dalvorix.skiyaki.bitfanUser.R

/** The texts of the count dialog, under the holder name that CountDialog reads them by. */
object YoutubeFragment {
    val countMessage = R.string.dialogs_count_message
}
