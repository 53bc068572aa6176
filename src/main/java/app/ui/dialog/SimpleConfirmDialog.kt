/*
 * Shows a confirmation dialog with two fixed strings and a fixed icon, passing only okEvent to
 * ConfirmationDialogBase.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity as o_2
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import lorderio.ui.StringResources

class SimpleConfirmDialog(
    activity: o_2,
    okEvent: () -> Unit,
) : ConfirmationDialogBase(activity, activity.getString(StringResources.w), activity.getString(StringResources.x), DrawableRes.r2, okEvent = okEvent)
