package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.app.Activity
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.article.list.EdgeToEdgeHelper
import app.di2.L_2
import app.groupchat.GroupChatSettingListener
import app.groupchat.LorderioChatViewModel
import app.groupchat.SignedInChats
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

/**
 * A chat's settings screen through its Hilt base, signed in as the owner against the backend stand-in: it
 * shows the chat's name and options, and an option turned off and saved reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class GroupChatSettingScreenTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val chats = SignedInChats("owner@example.com")
        val viewModels = mapOf<Class<*>, Provider<ViewModel>>(
            LorderioChatViewModel::class.java to Provider { LorderioChatViewModel(chats.lorderioUpdater(), chats.repository, chats.useCase()) },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, GroupChatSettingListener {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                // What the graph's injectGroupChatSettingActivity sets.
                override fun onSettingReady(settingActivity: GroupChatSettingActivity) {
                    ya.c_2.a(settingActivity, EdgeToEdgeHelper(L_2()))
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theOwnerTurnsOffImagePostingAndSaves() {
        val intent = GroupChatSettingActivity.createForGroupChat(RuntimeEnvironment.getApplication(), 1)
        val controller = Robolectric.buildActivity(GroupChatSettingActivity::class.java, intent).setup()
        val activity = controller.get()
        val name = activity.findViewById<TextView>(R.id.input_text_a02)
        await { name.text.toString() == "General" }

        val images = activity.findViewById<CompoundButton>(R.id.checkbox_button_a02)
        images.isChecked = !images.isChecked
        assertFalse(images.isChecked)
        activity.findViewById<TextView>(R.id.caption_text_a01).performClick()
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(server.state.table("chatrooms").byId(1)!!.bool("postable_image"))
    }
}
