/*
 * Holds three string resource ids as plain Int values, which are read from the app's R when the
 * object is first accessed.
 */
package app.purchase2

import com.dalvorix.skiyaki.bitfanUser.R

/** String ids of the purchase dialog and the publish states, under the name these files use. */
object WebViewFragment {
    val purchaseTitle = R.string.purchase_dialog_title
    val publishTitle = R.string.publish_state_publish
    val unpublishTitle = R.string.publish_state_unpublish
}
