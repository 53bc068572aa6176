/*
 * Shows a confirmation dialog with a fixed message and icon that runs okEvent through
 * ConfirmationDialogBase.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity as o_2
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import lorderio.ui.StringResources

class OkDialog(
    activity: o_2,
    okEvent: () -> Unit,
) : ConfirmationDialogBase(activity, message = activity.getString(StringResources.F), iconRes = DrawableRes.r2, okEvent = okEvent)
