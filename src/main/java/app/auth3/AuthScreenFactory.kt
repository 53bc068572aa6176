/*
 * Builds a WebDialogFragment through its Factory, titled with the dialog_title string and loading
 * the share-app URL that ShareUrlBuilder derives from the context.
 */
package app.auth3

import android.content.Context
import app.analytics.ShareUrlBuilder
import app.dialogs.WebDialogFragment
import lorderio.ui.StringResources

object AuthScreenFactory {

    fun create(context: Context): WebDialogFragment =
        WebDialogFragment.Factory.createArgs(
            title = context.getString(StringResources.dialog_title),
            url = ShareUrlBuilder.instance.getShareAppUrl(context),
            false
        )
}
