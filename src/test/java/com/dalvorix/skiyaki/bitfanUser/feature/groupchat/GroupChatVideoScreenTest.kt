package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.os.Looper
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.article.list.EdgeToEdgeHelper
import app.common.res.AppLifecycleObserver
import app.di2.L_2
import app.groupchat.GroupChatVideoListener
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The group chat video screen through its Hilt base and injector: a chat's video plays with its sender and date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class GroupChatVideoScreenTest {
    private val appLifecycle = AppLifecycleObserver()

    @Before
    fun setUp() {
        val viewModels = emptyMap<Class<*>, javax.inject.Provider<androidx.lifecycle.ViewModel>>()
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, GroupChatVideoListener {
                override fun getHiltInternalFactoryFactory() =
                    ScreenGraphApp.viewModelFactories(viewModels)

                // What the graph's injectGroupChatVideoActivity sets.
                override fun onVideoReady(videoActivity: GroupChatVideoActivity) {
                    ya.c_2.a(videoActivity, EdgeToEdgeHelper(L_2()))
                    GroupChatVideoInjector.setLauncher(videoActivity, object : GroupChatVideoViewModel.Factory {
                        override fun create(player: ExoPlayer) = GroupChatVideoViewModel(appLifecycle, player)
                    })
                    GroupChatVideoInjector.setPresenter(videoActivity, appLifecycle)
                }
            }
        }
    }

    @Test
    fun aChatVideoPlaysWithItsSenderAndDateAndBackCloses() {
        val url = "https://media.example.com/chat/videos/12.mp4"
        val date = AppDate(Date(1_765_000_000_000))
        val intent = GroupChatVideoActivity.createIntent(RuntimeEnvironment.getApplication(), url, "Member One", date)
        val activity = Robolectric.buildActivity(GroupChatVideoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Member One", activity.findViewById<TextView>(R.id.userNameText).text.toString())
        assertEquals(date.toDateTimeString(), activity.findViewById<TextView>(R.id.dateText).text.toString())
        // The view model's player is on the screen, with the chat's video set and asked to play.
        val player = activity.findViewById<PlayerView>(R.id.player).player!!
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        activity.findViewById<TextView>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
