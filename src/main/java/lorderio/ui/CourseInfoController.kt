/*
 * Builds the model list for the course-info section: one TargetCourseInfoItem carrying the
 * activity, owner, optional course and ban flag.
 */
package lorderio.ui

import androidx.fragment.app.FragmentActivity
import app.article2.ChannelOwner
import app.ui.controller.ModelController
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course

/**
 * 登録・契約中ファンクラブ画面のController
 */
class CourseInfoController(

    private val activity: FragmentActivity

) : ModelController() {

    fun buildCourseInfoItems(
        owner: ChannelOwner,
        course: Course?,
        isUserBanned: Boolean
    ) {
        // Each call replaces the list, which holds exactly one item whether or not course is null.
        setModels(buildList {
            add(
                TargetCourseInfoItem(
                    activity = activity,
                    owner = owner,
                    course = course,
                    isUserBanned = isUserBanned
                )
            )
        })
    }
}
