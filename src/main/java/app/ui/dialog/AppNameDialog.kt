/*
 * Shows a confirmation dialog built from the given app name and icon, two fixed strings, and
 * okEvent, all handed to ConfirmationDialogBase.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity as o_2
import app.common.res.StringRes
import app.dialogs.ConfirmationDialogBase
import lorderio.ui.StringResources

class AppNameDialog(
    activity: o_2,
    appName: String,
    iconRes: Int,
    okEvent: () -> Unit
) : ConfirmationDialogBase(activity, appName, activity.getString(StringResources.n), iconRes, activity.getString(StringRes.T), okEvent)
