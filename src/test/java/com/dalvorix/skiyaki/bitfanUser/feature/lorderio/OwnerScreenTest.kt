package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import app.article2.NavigationTarget
import app.groupchat2.GroupChatKey
import app.purchase2.signedInClient
import app.ui.binding2.ActivityRegisterMemberMultiCoursesBinding
import app.ui.binding2.CourseItemBinding
import backend.BackendRule
import billing.StoreRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An owner's fan-club page through the app's graph, opened by the intent the app builds for it: it loads the
 * owner, the lorderio's courses and group chats and the owner's articles from the backend stand-in, goes on to
 * the group chat it was opened for, and its membership button opens the course list: the club's courses with the
 * store's prices (the store stand-in), a course's button opening its registration.
 */
@RunWith(RobolectricTestRunner::class)
class OwnerScreenTest {
    @get:Rule
    val server = BackendRule()

    @get:Rule
    val store = StoreRule()

    @Before
    fun setUp() {
        signedInClient()
    }

    @Test
    fun theOwnersPageShowsArticlesAndChatsAndItsCoursesWithTheStoresPrices() {
        val app = RuntimeEnvironment.getApplication()
        // A second course of the club, sold at the store as owner01_silver.
        server.state.table("courses").insert(
            "id" to 12, "stock_code" to "owner01", "owner_user_id" to 2, "disclosure_scope_code" to "silver", "published" to true,
            "name" to "Silver", "tier" to 2, "image" to "", "description_for_app" to "Silver members' course", "sanitized_description" to "Silver members' course",
            "available_payment_with_app" to true, "scheduled_to_close_at" to "", "free_membership" to false,
            "app_product_code" to mapOf("google" to "com.dalvorix.skiyaki.bitfanUser.owner01_silver", "apple" to ""), "open_datetime" to "2026-01-01 00:00:00",
        )
        val intent = LorderioNavigator().createOwnerIntent(app, "owner01", NavigationTarget.ToGroupChat(GroupChatKey("owner01", 2L), null))
        val activity = Robolectric.buildActivity(OwnerActivity::class.java, intent).setup().get()
        val articles = activity.findViewById<ListView>(R.id.owner_articles)
        await("the articles") { (articles.adapter?.count ?: 0) > 0 }

        assertEquals("Owner One", activity.findViewById<TextView>(R.id.owner_name).text.toString())
        // Newest first, one page of the owner's 25 articles.
        assertEquals("Diary 12", articles.adapter.getItem(0))
        assertEquals(20, articles.adapter.count)
        assertEquals(GroupChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.owner_group_chat_button).visibility)

        val membership = activity.findViewById<Button>(R.id.owner_membership_button)
        assertEquals(View.VISIBLE, membership.visibility)
        membership.performClick()
        val courses = shadowOf(activity).nextStartedActivity
        assertEquals(RegisterMemberMultiCoursesActivity::class.java.name, courses.component?.className)
        assertEquals("owner01", courses.getStringExtra("stockCode"))

        val list = Robolectric.buildActivity(RegisterMemberMultiCoursesActivity::class.java, courses).setup().get()
        val rows = ActivityRegisterMemberMultiCoursesBinding.bind(list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).recyclerView
        fun course(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.course_name) != null }.map { CourseItemBinding.bind(it) }.find { it.subtitleView.text.toString() == name }
        await("the store's prices") { course("Silver")?.labelView?.text?.isNotEmpty() == true && course("Gold")?.labelView?.text?.isNotEmpty() == true }
        assertEquals(list.getString(lorderio.ui.BroadcastAction.priceFormat, "¥980"), course("Gold")!!.labelView.text.toString())
        assertEquals(list.getString(lorderio.ui.BroadcastAction.priceFormat, "¥480"), course("Silver")!!.labelView.text.toString())

        course("Silver")!!.registerButton.performClick()
        val registration = shadowOf(list).nextStartedActivity
        assertEquals(RegisterMemberActivity::class.java.name, registration.component?.className)
        assertEquals(12L, registration.getLongExtra("courseId", 0))
    }
}
