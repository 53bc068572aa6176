/*
 * Turns a course list into spaced MemberInfoCourseItem rows for the course list screen, and passes
 * the register and change-plan callbacks to each row. Prices arrive as a map keyed by course id.
 */
package lorderio.ui

import androidx.fragment.app.FragmentActivity
import app.account2.ThemeColors
import common.SpaceItem
import app.ui.controller.ModelController
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course

/**
 * コース一覧画面のController
 */
class CourseListController(

    private val activity: FragmentActivity,

    // コース選択時に発生するイベントリスナ
    private val onClickRegisterCourse: (Long) -> Unit,

    // プラン変更時に発生するイベントリスナ
    private val onClickChangePlan: () -> Unit

) : ModelController() {

    /**
     * コース一覧画面の描画
     */
    fun buildCourseItems(
        courses: List<Course>,
        prices: Map<Long, String>,
        license: License?
    ) {
        setModels(buildList {
            // A course is kept when it is member-status and not disclosure-visible, or when app
            // payment is available for it; e.g. memberStatus true with isDisclosureVisible true is
            // dropped unless availablePaymentWithApp is true.
            val filteredCourses =
                courses.filter { (it.memberStatus && !it.isDisclosureVisible) || it.availablePaymentWithApp }
            filteredCourses.forEachIndexed { idx, course ->
                if (idx == 0) add(SpaceItem(16)) else add(SpaceItem(8))
                // Each row still receives the unfiltered courses list, and a course with no price
                // entry gets an empty string.
                add(
                    MemberInfoCourseItem(
                        activity = activity,
                        course = course,
                        courses = courses,
                        price = prices[course.id] ?: "",
                        backgroundColorCode = ThemeColors.colorSurface,
                        showDescription = false,
                        targetCourse = null,
                        license = license,
                        isUserBanned = false,
                        onClickRegisterCourse = onClickRegisterCourse,
                        onClickCourseDescription = { _, _, _ -> },
                        onClickChangePlan = onClickChangePlan
                    )
                )
            }
        })
    }
}
