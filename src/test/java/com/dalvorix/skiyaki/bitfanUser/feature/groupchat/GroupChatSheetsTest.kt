/*
 * Opens the media type bottom sheet over a small host activity and checks that each choice reaches
 * the host and dismisses the sheet. The sheet reports to its host through
 * GroupChatLifecycleListener, and the host records each callback in order. After each show and
 * each click the main looper is idled, so the fragment transaction and the dismissal actually run.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.groupchat.GroupChatLifecycleListener
import com.dalvorix.skiyaki.bitfanUser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The media type sheet as its host sees it (nothing in the app opens it: the chat's media button picks by the room's options). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChatSheetsTest {
    /** Stands where the chat screen does: it hears the sheets' choices. */
    class Host : AppCompatActivity(), GroupChatLifecycleListener {
        /**
         * Records the callbacks in the order they arrive; the last entry is the choice just made.
         */
        val heard = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so the sheet's views inflate against the
            // app's theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onRefresh() {
            heard += "image"
        }

        override fun onLoaded() {
            heard += "video"
        }
    }

    /**
     * Runs everything queued on the main looper, such as pending fragment commits.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theMediaSheetHandsOnTheChosenTypeAndCloses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Each pass shows a new sheet, taps one option and expects the matching word, so a pass
        // checks both which callback fires and that the sheet is gone.
        for ((id, heard) in listOf(R.id.imageLayout to "image", R.id.videoLayout to "video")) {
            val sheet = GroupChatMediaSelectBottomSheet.newInstance()
            sheet.show(host.supportFragmentManager, null)
            idle()
            sheet.requireView().findViewById<View>(id).performClick()
            idle()
            assertEquals(heard, host.heard.last())
            // No sheet may remain in the fragment manager after the click, so choosing also
            // dismisses it.
            assertTrue(host.supportFragmentManager.fragments.none { it is GroupChatMediaSelectBottomSheet })
        }
        assertEquals(listOf("image", "video"), host.heard)
    }
}
