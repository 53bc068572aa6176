/*
 * Opens the chat video screen from the intent that its createIntent builds and checks what the
 * screen shows. The sender's name and date must be shown as given, and the player attached to the
 * PlayerView must hold the given URL and be set to play. The back button finishes the screen.
 * Idling the main looper first lets the view model's setup reach the views.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.os.Looper
import android.widget.TextView
import androidx.media3.ui.PlayerView
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The group chat video screen through the app's graph, opened by its intent: a chat's video plays with its sender and date. */
@RunWith(RobolectricTestRunner::class)
class GroupChatVideoScreenTest {

    @Test
    fun aChatVideoPlaysWithItsSenderAndDateAndBackCloses() {
        val url = "https://media.example.com/chat/videos/12.mp4"
        val date = AppDate(Date(1_765_000_000_000))
        val intent = GroupChatVideoActivity.createIntent(RuntimeEnvironment.getApplication(), url, "Member One", date)
        val activity = Robolectric.buildActivity(GroupChatVideoActivity::class.java, intent).setup().get()
        // Lets posted work, such as the player being handed to the view, run before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Member One", activity.findViewById<TextView>(R.id.userNameText).text.toString())
        // The expected text comes from the same AppDate formatter, so the test checks only that
        // the screen shows the date it was given.
        assertEquals(date.toDateTimeString(), activity.findViewById<TextView>(R.id.dateText).text.toString())
        // The view model's player is on the screen, with the chat's video set and asked to play.
        val player = activity.findViewById<PlayerView>(R.id.player).player!!
        // localConfiguration holds the media item's URI, so this checks that the intent's URL
        // reached the player unchanged.
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        activity.findViewById<TextView>(R.id.backButton).performClick()
        // The back button finishes the screen rather than going back inside it.
        assertTrue(activity.isFinishing)
    }
}
