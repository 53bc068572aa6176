/*
 * Builds the member info list controllers directly on an activity and judges each rule by the rows
 * they produce, with no drawing. The follow and membership controllers get the same owner and
 * license, and one helper returns both item counts as a pair so a single comparison covers both
 * cards.
 */
package lorderio.ui

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.article2.ChannelOwner
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import divider.FixedSpaceItem
import lorderio.LorderioType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The member info list's rules: the owner's follow card and the membership card exclude each other
 * (the card only for a membership license of an owner with a stock), the course list keeps the
 * courses a member has or the app can sell, and the official site shows for a registered member when
 * no plan is on sale, in review or with a subscribed course.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberInfoListRulesTest {
    /**
     * One activity serves as context for every controller; buildActivity(...).get() builds it
     * without driving any lifecycle step.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
    /**
     * The owner has a stock with status true; only the license changes between card cases.
     */
    private val owner: ChannelOwner = ChannelOwner.empty.copy(stock = Stock(status = true))

    /**
     * Returns (follow card rows, membership card rows) for one license; the lambdas passed are
     * no-ops the test never fires.
     */
    private fun cards(license: License?): Pair<Int, Int> {
        val follow = OwnerInfoController(activity, {}, {}).apply { buildOwnerItems(owner, license) }
        val membership = UserPointController(activity) {}.apply { buildUserItems(User(), owner, license) }
        return follow.itemCount to membership.itemCount
    }

    @Test
    fun theFollowCardAndTheMembershipCardExcludeEachOther() {
        // No license and a None license both give the follow card alone (1 to 0); a Club license
        // swaps it for the membership card (0 to 1).
        assertEquals(1 to 0, cards(null))
        assertEquals(1 to 0, cards(License(lorderioType = LorderioType.None)))
        assertEquals(0 to 1, cards(License(lorderioType = LorderioType.Club)))
    }

    @Test
    fun theCourseListKeepsTheCoursesAMemberHasOrTheAppSells() {
        // Course 1 is held and paid, course 2 is sold in the app with a price keyed by its id, and
        // course 3 is neither, so it must be dropped.
        val member = Course(id = 1, memberStatus = true, paid = true)
        val onSale = Course(id = 2, availablePaymentWithApp = true)
        val other = Course(id = 3)
        val list = CourseListController(activity, {}, {}).apply {
            buildCourseItems(listOf(member, onSale, other), mapOf(2L to "980 JPY"), null)
        }

        // Every row is read: row 0 is a FixedSpaceItem spacer, and the course rows must be 1 then
        // 2, in input order.
        val rows = (0 until list.itemCount).map { list.getItem(it) }
        assertTrue(rows[0] is FixedSpaceItem)
        assertEquals(listOf(1L, 2L), rows.filterIsInstance<MemberInfoCourseItem>().map { it.id })
    }

    @Test
    fun theOfficialSiteShowsForARegisteredMemberWithNoPlanOnSaleInReviewOrSubscribed() {
        // True when the controller emits any row at all for the given flags.
        fun shown(registered: Boolean, inReview: Boolean, planOnSale: Boolean, subscribed: Boolean) =
            OfficialSiteController {}.apply { buildOfficialSiteItems(registered, inReview, planOnSale, subscribed) }.itemCount > 0

        // Traced cases: not registered hides it even with nothing on sale; a registered member
        // loses it only when a plan is on sale with neither review nor a subscription, and either
        // of those brings it back.
        assertEquals(false, shown(registered = false, inReview = true, planOnSale = false, subscribed = true))
        assertEquals(false, shown(registered = true, inReview = false, planOnSale = true, subscribed = false))
        assertEquals(true, shown(registered = true, inReview = false, planOnSale = false, subscribed = false))
        assertEquals(true, shown(registered = true, inReview = true, planOnSale = true, subscribed = false))
        assertEquals(true, shown(registered = true, inReview = false, planOnSale = true, subscribed = true))
    }
}
