/*
 * Alert dialog whose title string is resolved through the given activity and whose icon is fixed.
 */
package app.purchase2

import androidx.fragment.app.FragmentActivity
import app.common.res.DrawableRes
import app.dialog.BaseAlertDialog

class PurchaseDialog(activity: FragmentActivity) : BaseAlertDialog(
    context = activity,
    title = activity.getString(WebViewFragment.purchaseTitle),
    icon = DrawableRes.purchaseIcon,
)
