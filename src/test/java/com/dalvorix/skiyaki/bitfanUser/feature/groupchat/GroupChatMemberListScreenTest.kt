/*
 * Opens the member list as the chat's owner and checks both the listed members and the empty state
 * after a search. A RecyclerView extension lays the list out so its children exist, and reads each
 * row as one TextView. The search is typed straight into the input view. The test then waits for
 * the status text to appear in place of the list.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.groupchat2.GroupChatKey
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The member list screen through the app's graph, opened by its intent and signed in as the chat's owner against
 * the backend stand-in: the chat's members (owners apart), and a search that finds no member.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatMemberListScreenTest {
    @get:Rule
    val server = BackendRule()

    /**
     * Runs before each test, so the screen is built and loads as the owner.
     */
    @Before
    fun setUp() {
        signedInClient("owner@example.com")
    }

    private fun RecyclerView.texts(): List<String> {
        // Zero measure specs are unspecified, so the list's size is set only by the layout call to
        // 1080 by 1920.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        // The cast fails the test if a row is anything other than a bare TextView.
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun theMemberListShowsTheChatsMembersAndASearchThatFindsNoMember() {
        // The true argument is passed to createIntent as it stands.
        val intent = GroupChatMemberListActivity.createIntent(RuntimeEnvironment.getApplication(), GroupChatKey("owner01", 1), true)
        val activity = Robolectric.buildActivity(GroupChatMemberListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one item is expected, because owners are left out and a single other member
        // remains.
        await { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Fan One"), list.texts())

        // A search that finds only the owner leaves no members to list.
        activity.findViewById<TextView>(R.id.textInput).text = "Owner"
        val empty = activity.findViewById<TextView>(R.id.statusText)
        await { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
    }
}
