/*
 * Shows an alert whose message is a string resource formatted with the given currency code, using
 * the OK icon and passing okEvent through as the OK handler.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.dialogs.base.BaseAlertDialog

class CurrencyConfirmDialog(activity: FragmentActivity, currencyCode: String, okEvent: () -> Unit): BaseAlertDialog(
        activity,
        message = activity.getString(StringRes.currency_confirm_message, currencyCode),
        icon = DrawableRes.ic_dialog_ok,
        okEvent = okEvent
)
