/*
 * Info alert with no title, a fixed message and icon, and the given okEvent passed on to
 * BaseAlertDialog.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.alert.BaseAlertDialog
import app.common.res.DrawableRes
import app.common.res.StringRes

class InfoDialog (
    activity: FragmentActivity,
    okEvent: () -> Unit
) : BaseAlertDialog(activity,
    null,
    activity.getString(StringRes.infoDialogMessage),
    DrawableRes.infoDialogIcon,
    null,
    okEvent)
