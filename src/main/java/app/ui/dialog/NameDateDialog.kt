/*
 * Shows a confirmation dialog whose message formats the name and date into a fixed string, with a
 * fixed icon and okEvent.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity as o_2
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import lorderio.ui.StringResources

class NameDateDialog (
    activity: o_2,
    name: String,
    date: String,
    okEvent: () -> Unit,
) : ConfirmationDialogBase(
    activity,
    message = activity.getString(StringResources.e, name, date),
    iconRes = DrawableRes.r2,
    okEvent = okEvent)
