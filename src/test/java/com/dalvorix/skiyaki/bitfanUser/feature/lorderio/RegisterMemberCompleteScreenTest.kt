package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.account.api.ClubRepository
import app.account.api.LicenseRepository
import app.article.list.EdgeToEdgeHelper
import app.di2.L_2
import app.groupchat2.GroupChatKey
import app.intents.GroupChatIntents
import app.intents.OwnerIntents
import app.purchase2.signedInApi
import app.purchase2.userState
import app.ui.binding2.ActivityRegisterMemberCompleteBinding
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.register.RegisterMemberType
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import lorderio.ui.LorderioViewModel
import lorderio.ui.R
import lorderio.ui.RegisterCompleteInjector
import lorderio.ui.RegisterCompleteListener
import org.junit.After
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

/**
 * The screen after a registration: through its Hilt base and injector it reads the lorderio and the
 * user's license of the course from the backend stand-in, shows the membership card, and its button
 * goes on to the member info.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class RegisterMemberCompleteScreenTest {
    private lateinit var server: BackendServer

    private val owners = object : OwnerIntents {
        override fun createOwnerIntent(context: Context, feedOwnerCode: String, nextTransition: app.article2.NavigationTarget) =
            throw UnsupportedOperationException()

        override fun createOwnerSettingsIntent(context: Context, feedOwnerCode: String, stockCode: String) =
            Intent("member_info").putExtra("feedOwnerCode", feedOwnerCode).putExtra("stockCode", stockCode)
    }

    private val groupChats = object : GroupChatIntents {
        override fun createGroupChatListIntent(context: Context, isReject: Boolean) = throw UnsupportedOperationException()
        override fun createGroupChatSettingListIntent(context: Context, isReject: Boolean) = throw UnsupportedOperationException()
        override fun createGroupChatIntent(context: Context, groupChatKey: GroupChatKey, groupChatId: Long?) =
            Intent("group_chat")
    }

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val api = signedInApi()
        val user = userState(api)
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(LorderioViewModel::class.java to Provider<ViewModel> { LorderioViewModel(ClubRepository(api), LicenseRepository(api)) })
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, RegisterCompleteListener {
                override fun getHiltInternalFactoryFactory() =
                    ScreenGraphApp.viewModelFactories(viewModels)

                override fun onRegisterComplete(activity: RegisterMemberCompleteActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    RegisterCompleteInjector.setUserAppModel(activity, user)
                    RegisterCompleteInjector.setGroupChatDirections(activity, groupChats)
                    RegisterCompleteInjector.setLorderioDirections(activity, owners)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewMemberSeesTheMembershipCardAndGoesOnToTheMemberInfo() {
        // Owner One's Gold course (11) now counts the seed's fan (1) as a member, as a completed purchase leaves it.
        server.state.table("course_members").insert("user_id" to 1L, "course_id" to 11L, "registered_at" to "2026-12-01 10:00:00")
        val app = RuntimeEnvironment.getApplication()
        val intent = RegisterMemberCompleteActivity.createIntent(app, RegisterMemberType.MemberInfo, "owner01", "owner01", GroupChatKey(), 11L)
        val activity = Robolectric.buildActivity(RegisterMemberCompleteActivity::class.java, intent).setup().get()
        val binding = ActivityRegisterMemberCompleteBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        idleUntil { binding.subscriptionItem.titleText.text.isNotEmpty() }

        assertEquals("Owner One Fanclub", binding.subscriptionItem.titleText.text.toString())
        assertEquals("000001", binding.subscriptionItem.countText.text.toString())
        assertEquals("2026/12/1", binding.subscriptionItem.durationText.text.toString())
        assertEquals("Gold", binding.courseName.text.toString())
        assertEquals(app.getString(R.string.member_info_next), binding.nextButton.text.toString())

        binding.nextButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("member_info", next.action)
        assertEquals("owner01", next.getStringExtra("stockCode"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutALicenseTheScreenEndsAfterTheError() {
        val app = RuntimeEnvironment.getApplication()
        val intent = RegisterMemberCompleteActivity.createIntent(app, RegisterMemberType.GroupChat, "owner01", "owner01", GroupChatKey(), 11L)
        val activity = Robolectric.buildActivity(RegisterMemberCompleteActivity::class.java, intent).setup().get()

        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    private fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
    }
}
