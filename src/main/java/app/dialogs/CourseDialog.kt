/*
 * Shows an info alert with no title, whose message is filled with the course name and then the
 * year, month, day, hour and minute of its appDate, in that order.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.alert.BaseAlertDialog
import app.common.res.DrawableRes
import app.common.res.StringRes
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerInfo

class CourseDialog(
    activity: FragmentActivity,
    course: OwnerInfo
) : BaseAlertDialog(activity,
    null,
    activity.getString(StringRes.courseInfoMessage,
        course.name,
        course.appDate.year,
        course.appDate.month,
        course.appDate.dayOfMonth,
        course.appDate.hourOfDay,
        course.appDate.minute),
    DrawableRes.infoDialogIcon)
