/*
 * Binds reaction data to a GroupChatActionLayout inside a plain activity and reads the result
 * through the ids in ViewIds. The layout shows the total count, one icon per reaction kind and a
 * row for who reacted, and it hides itself when there are no reactions.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.groupchat.ViewIds
import app.groupchat2.GroupChatActionCount
import app.groupchat2.GroupChatActionUser
import app.groupchat2.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatAction
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChatActionLayoutTest {
    @Test
    fun aMessagesReactionsShowTheirCountTheirKindsAndWhoReacted() {
        // A bare activity is enough as context, since the layout is built and bound without being
        // attached to a window.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = GroupChatActionLayout(activity)
        // The data is a total of 3, split as 2 hearts and 1 sad face, plus one reacting user.
        val action = GroupChatAction(
            ReactionType.Heart, 3,
            mutableListOf(GroupChatActionCount(ReactionType.Heart, 2), GroupChatActionCount(ReactionType.Sad, 1)),
            mutableListOf(GroupChatActionUser(RelatedUser(2, "Owner One"), ReactionType.Heart, true)),
        )

        layout.bind(action, activity)

        assertEquals(View.VISIBLE, layout.visibility)
        assertEquals("3", layout.findViewById<TextView>(ViewIds.actionCount).text.toString())
        // There are two counts, one for each kind, and each gets its own icon, so the icon list
        // has two children.
        assertEquals(2, layout.findViewById<RelativeLayout>(ViewIds.actionIconList).childCount)
        // The owner's reaction row: the heart icon and the owner's image.
        assertEquals(1, layout.findViewById<android.widget.LinearLayout>(ViewIds.topLayout).childCount - 1)

        // Binding again with no kind, a zero total and empty lists hides the whole layout, so the
        // same view can be reused for a message without reactions.
        layout.bind(GroupChatAction(ReactionType.None, 0, mutableListOf(), mutableListOf()), activity)
        assertEquals(View.GONE, layout.visibility)
    }
}
