/*
 * Binds one course row in a list of courses, showing its name, price, description, icon and
 * register or change-plan controls. It compares the row's course with a target course and with the
 * user's member course, which is found in the courses list. From that it decides whether the row
 * gets a cover and loses its register button. Clicks go to the supplied callbacks with the course
 * id, or with the course, the list size and the price.
 */
package lorderio.ui

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity as o_2
import app.article.format.courseIconRes
import app.article.format.collapsedDescription
import app.article.format.setClickAction
import app.common.res.StringRes
import app.common.util.ifEmptyUse
import app.common.util.isNotNull
import app.common.util.isNull
import app.ui.binding2.CourseItemBinding
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course

/**
 * The item id passed to BindableItem is the course id. As a data class, equality covers every
 * constructor value, including the callbacks.
 */
data class MemberInfoCourseItem(
    private val activity: o_2,
    private val course: Course,
    private val courses: List<Course>,
    private val price: String,
    private val backgroundColorCode: Int,
    private val showDescription: Boolean,
    private val targetCourse: Course?,
    private val license: License?,
    private val isUserBanned: Boolean,
    private val onClickRegisterCourse: (Long) -> Unit,
    private val onClickCourseDescription: (Course, Int, String) -> Unit,
    private val onClickChangePlan: () -> Unit
) : BindableItem<CourseItemBinding>(course.id) {

    override fun initializeViewBinding(view: View): CourseItemBinding {
        return CourseItemBinding.bind(view)
    }

    override fun getLayout(): Int = Layouts.courseItem

    override fun bind(viewBinding: CourseItemBinding, position: Int) {
        val memberCourse = courses.firstOrNull { it.memberStatus }
        // Uses Course's ordering. The flag is true when this course compares less than
        // targetCourse or less than the member course.
        val isAboveTargetPlan = (targetCourse.isNotNull() && course < targetCourse) ||
                (memberCourse.isNotNull() && course < memberCourse)
        // The user's own course is never covered, even when it compares lower.
        val isHidden = isAboveTargetPlan && !course.memberStatus

        viewBinding.sectionLayout.setBackgroundColor(backgroundColorCode)
        viewBinding.subtitleView.text = course.name
        // Licensed course shows the license's price; otherwise the formatted price unless it can't be bought.
        val priceText = when {
            // When the license is for this course and its payment code is not supported, the
            // license's price information replaces the formatted price.
            license.isNotNull() && course.code == license.courseCode && !license.coursePaymentCode.isSupported -> {
                license.priceInformation
            }
            // Without a license, a course that can't be paid for in the app shows no price.
            license.isNull() && !course.availablePaymentWithApp -> ""
            else -> {
                price.ifEmptyUse { activity.getString(BroadcastAction.priceFormat, price) }
            }
        }
        viewBinding.labelView.text = priceText
        viewBinding.courseDescription.isVisible = course.collapsedDescription().isNotEmpty()
        viewBinding.courseDescription.text = course.collapsedDescription()

        // Shown only when descriptions are enabled, the row isn't covered and the course has a
        // description.
        viewBinding.courseDescriptionLayout.isVisible =
            showDescription && !isHidden && course.description.isNotEmpty()
        viewBinding.courseDescriptionLayout.setClickAction {
            onClickCourseDescription(course, courses.size, price)
        }
        viewBinding.imageView.setImageResource(
            course.courseIconRes(steps = courses.size, unified = true)
        )

        viewBinding.registerButton.setText(
            if (memberCourse.isNotNull()) {
                BroadcastAction.changePlanLabel
            } else {
                StringRes.registerLabel
            }
        )
        // Hidden for the member's own course, for courses that compare below the target or member
        // course, and for banned users.
        viewBinding.registerButton.isVisible =
            !course.memberStatus && !isAboveTargetPlan && !isUserBanned
        viewBinding.registerButton.setClickAction {
            onClickRegisterCourse(course.id)
        }

        viewBinding.registeredLabel.isVisible = course.memberStatus

        viewBinding.lowerCourseCover.isVisible = isHidden
        // The explanation under the cover appears only when the user has a member course.
        viewBinding.lowerCourseDescriptionLayout.isVisible = isHidden && memberCourse.isNotNull()

        viewBinding.lowerCourseDescriptionButton.setClickAction {
            onClickChangePlan()
        }
    }
}
