/*
 * Each call builds a new web dialog. Its title is the change-plan string, and it points at the
 * help url that ShareUrlBuilder returns for the given context.
 */
package app.info

import android.content.Context
import app.analytics.ShareUrlBuilder
import app.dialogs.WebDialogFragment
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * The help page in the app's web dialog, which the member course list opens to tell how a course
 * is changed.
 */
object InfoFragment {
    fun newInstance(context: Context): WebDialogFragment =
        WebDialogFragment.newInstance(context.getString(R.string.member_info_change_plan), ShareUrlBuilder.getHelpUrl(context))
}
