package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.article2.NavigationTarget
import app.groupchat2.GroupChatKey
import app.purchase2.signedInClient
import backend.BackendRule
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
import org.robolectric.shadows.ShadowDialog

/**
 * An owner's fan-club page through the app's graph, opened by the intent the app builds for it: it loads the
 * owner, the lorderio's courses and group chats and the owner's articles from the backend stand-in, goes on to
 * the group chat it was opened for, and its membership button opens the course list, whose prices need the
 * store: with none here the registration stops unpaid and the list sends the user to the website.
 */
@RunWith(RobolectricTestRunner::class)
class OwnerScreenTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        signedInClient()
    }

    @Test
    fun theOwnersPageShowsArticlesAndChatsAndItsMembershipStopsUnpaidWithoutAStore() {
        val app = RuntimeEnvironment.getApplication()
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
        await("the store's answer") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the website") { list.isFinishing }
        assertEquals(Intent.ACTION_VIEW, shadowOf(list).nextStartedActivity.action)
    }
}
