/*
 * A GroupieAdapter that lays out a fixed stack: course-info header, 8 units of space, course
 * section, 20 units of space. buildList places these groups in the adapter. updateCourses and
 * updateOwner refill the two groups in place, each leaving the other untouched. The constructor
 * arguments are forwarded only to the course section, apart from the activity, which the header
 * also gets.
 */
package lorderio.ui

import com.xwray.groupie.GroupieAdapter
import androidx.fragment.app.FragmentActivity
import app.article2.ChannelOwner
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import common.SpaceItem

class MemberInfoSection(
    activity: FragmentActivity,
    onClickRegisterCourse: (Long) -> Unit,
    onClickCourseDescription: (Course, Int, String) -> Unit,
    onClickChangePlan: () -> Unit
) : GroupieAdapter() {

    private val header = CourseInfoController(activity)
    private val courseSection = MemberInfoCourseSection(activity, onClickRegisterCourse, onClickCourseDescription, onClickChangePlan)

    fun buildList() {
        // The qualified name makes the call go to the library builder rather than this class's own
        // buildList.
        val items = kotlin.collections.buildList {
            add(header)
            add(SpaceItem(8))
            add(courseSection)
            add(SpaceItem(20))
        }

        update(items)
    }

    fun updateCourses(
        courses: List<Course>,
        prices: Map<Long, String>,
        selectedCourse: Course?,
        license: License?,
        isProcessing: Boolean
    ) {
        // Only the course rows are rebuilt.
        courseSection.buildCourses(courses, prices, selectedCourse, license, isProcessing)
    }

    fun updateOwner(owner: ChannelOwner, selectedCourse: Course?, isProcessing: Boolean) {
        // Only the header group is rebuilt.
        header.buildCourseInfoItems(owner, selectedCourse, isProcessing)
    }
}
