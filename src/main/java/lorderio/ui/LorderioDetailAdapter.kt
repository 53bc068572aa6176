/*
 * Lists one section controller per part of the detail screen in a Groupie adapter, in a fixed
 * order. The constructor's click callbacks go to the matching controllers, and onClickPointLayout
 * is shared by the owner-info and user-point sections. buildItems sets the section list plus a
 * trailing spacer. Each bind method then passes fresh data to the build method of one section,
 * without rebuilding the list.
 */
package lorderio.ui

import com.xwray.groupie.GroupieAdapter
import androidx.fragment.app.FragmentActivity as o_2
import app.common.item.SpaceItem
import app.article2.ChannelOwner
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Service
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User

class LorderioDetailAdapter(
    activity: o_2,
    onClickFollow: () -> Unit,
    onClickPointLayout: () -> Unit,
    onClickRegisterCourse: (Long) -> Unit,
    onClickChangePlan: () -> Unit,
    onClickPoint: (Service) -> Unit,
    onClickOfficialSite: () -> Unit,
    onClickDeregistration: () -> Unit
) : GroupieAdapter() {

    /**
     * The controllers are created once with the adapter and held in vals, so the bind methods
     * update the same instances that buildItems puts in the list.
     */
    private val followItem = OwnerInfoController(activity, onClickFollow, onClickPointLayout)
    private val pointLayoutItem = UserPointController(activity, onClickPointLayout)
    private val registerCourseItem = CourseListController(activity, onClickRegisterCourse, onClickChangePlan)
    private val pointItem = MemberInfoServiceSection(onClickPoint)
    private val officialSiteItem = OfficialSiteController(onClickOfficialSite)
    private val deregistrationItem = DeregistrationController(onClickDeregistration)

    fun buildItems() {
        update(buildList {
            add(followItem)
            add(pointLayoutItem)
            add(registerCourseItem)
            add(pointItem)
            add(officialSiteItem)
            add(deregistrationItem)
            // A new SpaceItem(20) is added on each call, below the last section.
            add(SpaceItem(20))
        })
    }

    /**
     * The prices map and the nullable license pass unchanged to the course section.
     */
    fun bindCourses(courses: List<Course>, prices: Map<Long, String>, license: License?) {
        registerCourseItem.buildCourseItems(courses, prices, license)
    }

    fun bindFollowState(owner: ChannelOwner, license: License?) {
        followItem.buildOwnerItems(owner, license)
    }

    /**
     * The point section gets the owner and license as well as the user.
     */
    fun bindPointLayoutState(user: User, owner: ChannelOwner, license: License?) {
        pointLayoutItem.buildUserItems(user, owner, license)
    }

    fun bindPoints(services: List<Service>) {
        pointItem.buildItems(services)
    }

    /**
     * All four flags go unchanged to the official-site section.
     */
    fun bindOfficialSiteState(showOfficialSite: Boolean, allowedStatus: Boolean, isBlockActive: Boolean, isValid: Boolean) {
        officialSiteItem.buildOfficialSiteItems(showOfficialSite, allowedStatus, isBlockActive, isValid)
    }

    fun bindDeregistrationState(isUserBanned: Boolean) {
        deregistrationItem.buildDeregistrationItems(isUserBanned)
    }
}
