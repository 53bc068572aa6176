/*
 * Shows a confirmation dialog whose message embeds the product name, with a fixed icon, passing
 * both okEvent and cancelEvent to ConfirmationDialogBase.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity as o_2
import app.common.res.DrawableRes
import app.dialogs.ConfirmationDialogBase
import lorderio.ui.StringResources

class ProductConfirmDialog(
    activity: o_2,
    productName: String,
    okEvent: () -> Unit,
    cancelEvent: () -> Unit
) : ConfirmationDialogBase(activity, message = activity.getString(StringResources.i, productName), iconRes = DrawableRes.r2, okEvent = okEvent, cancelEvent = cancelEvent)
