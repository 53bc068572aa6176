/*
 * Routes a tapped account by its type, either to a mail composer or to a browser tab.
 */
package app.snslink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.analytics.BrowserOpener
import app.sns.GarreZa

/** Opens an owner's SNS account that was tapped: a mail account in the mail app, any other in a browser tab. */
object AccountSelectionHandler {
    fun open(activity: Activity, garreZa: GarreZa) {
        if (garreZa.type.isMail) {
            // Stripping any existing prefix first yields exactly one mailto: prefix either way.
            activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + garreZa.url.removePrefix("mailto:"))))
        } else {
            BrowserOpener.openCustomTab(activity, garreZa.url)
        }
    }
}
