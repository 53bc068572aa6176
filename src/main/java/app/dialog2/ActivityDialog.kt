/*
 * Supplies a fixed target string to TargetDialog, resolved from the given activity.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.common.res.StringRes
import app.dialogs.TargetDialog

class ActivityDialog(activity: FragmentActivity): TargetDialog(
    activity = activity,
    target = activity.getString(StringRes.F2)
)
