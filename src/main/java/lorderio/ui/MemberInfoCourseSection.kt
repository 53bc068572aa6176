/*
 * Builds the list of course rows inside a Groupie Section. Each course becomes one
 * MemberInfoCourseItem, with a separator between neighbouring courses, and update then replaces
 * the section's contents. The constructor callbacks pass unchanged into every course item, so
 * clicks from any row go back to whoever created the section.
 */
package lorderio.ui

import com.xwray.groupie.Section
import androidx.fragment.app.FragmentActivity
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import common.SpaceItem
import app.account2.ThemeColors

class MemberInfoCourseSection(
    private val activity: FragmentActivity,
    private val onClickRegisterCourse: (Long) -> Unit,
    private val onClickCourseDescription: (Course, Int, String) -> Unit,
    private val onClickChangePlan: () -> Unit
) : Section() {

    fun buildCourses(courses: List<Course>, prices: Map<Long, String>, selectedCourse: Course?, license: License?, isProcessing: Boolean) {
        val items = buildList {
            courses.forEachIndexed { index, course ->
                val price = prices[course.id] ?: ""
                val item = MemberInfoCourseItem(
                    activity,
                    course,
                    courses,
                    price,
                    ThemeColors.colorMuted,
                    true,
                    selectedCourse,
                    license,
                    isProcessing,
                    onClickRegisterCourse,
                    onClickCourseDescription,
                    onClickChangePlan
                )
                add(item)

                // Separator between courses; none after the last one.
                if (index != courses.size - 1) {
                    // The kind of separator depends on the course above it: SimpleItemBinder when
                    // its memberStatus is true, otherwise an 8-unit SpaceItem. For example, three
                    // courses give course, separator, course, separator, course.
                    add(if (course.memberStatus) SimpleItemBinder() else SpaceItem(8))
                }
            }
        }

        // The whole previous list is replaced, so an empty courses list leaves the section empty.
        update(items)
    }
}
