package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import app.groupchat.GroupChatLifecycleListener
import app.groupchat.GroupChatVisibilityListener
import com.dalvorix.skiyaki.bitfanUser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat screen's sheets as its host sees them: the notification switch and the media type choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChatSheetsTest {
    /** Stands where the chat screen does: it hears the sheets' choices. */
    class Host : AppCompatActivity(), GroupChatVisibilityListener, GroupChatLifecycleListener {
        val heard = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            heard += "notification $visible"
        }

        override fun onRefresh() {
            heard += "image"
        }

        override fun onLoaded() {
            heard += "video"
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theNotificationSwitchSavesOnlyAChangedValue() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = GroupChatNotificationSheet.newInstance(false)
        sheet.show(host.supportFragmentManager, null)
        idle()
        val view = sheet.requireView()
        val switch = view.findViewById<CompoundButton>(R.id.toggleSwitch)
        val save = view.findViewById<View>(R.id.saveButton)
        assertFalse(switch.isChecked)
        assertFalse(save.isEnabled)

        switch.isChecked = true
        assertTrue(save.isEnabled)
        switch.isChecked = false
        assertFalse(save.isEnabled)

        switch.isChecked = true
        save.performClick()
        idle()
        assertEquals(listOf("notification true"), host.heard)
        assertTrue(host.supportFragmentManager.fragments.none { it is GroupChatNotificationSheet })
    }

    @Test
    fun theMediaSheetHandsOnTheChosenTypeAndCloses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        for ((id, heard) in listOf(R.id.imageLayout to "image", R.id.videoLayout to "video")) {
            val sheet = GroupChatMediaSelectBottomSheet.newInstance()
            sheet.show(host.supportFragmentManager, null)
            idle()
            sheet.requireView().findViewById<View>(id).performClick()
            idle()
            assertEquals(heard, host.heard.last())
            assertTrue(host.supportFragmentManager.fragments.none { it is GroupChatMediaSelectBottomSheet })
        }
        assertEquals(listOf("image", "video"), host.heard)
    }
}
