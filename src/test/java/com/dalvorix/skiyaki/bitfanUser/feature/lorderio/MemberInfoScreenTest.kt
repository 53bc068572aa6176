package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.ClubRepository
import app.account.api.LicenseRepository
import app.account.api.OwnerRepository2
import app.account.api.RemoteConfigManager
import app.account.api.RemoteConfigSettings
import app.account.api.ServiceRepository
import app.account.api.UserFollowRepository
import app.article.list.EdgeToEdgeHelper
import app.di2.L_2
import app.lorderio.CourseLicenseChecker
import app.purchase2.Purchases
import app.purchase2.signedInApi
import app.purchase2.userState
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import lorderio.ui.MemberInfoCallback
import lorderio.ui.MemberInfoInjector
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A fan's member info of an owner whose fan club is not open (Ren): through its Hilt base and
 * injector the screen shows the owner's follow card and the club's point services from the backend
 * stand-in, a service opens its detail; leaving (the follow card's button, then the confirmation) unfollows the owner and closes
 * the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class MemberInfoScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val api = signedInApi()
        val user = userState(api)
        val restorer = Purchases(api).restorer
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            LorderioViewModel::class.java to Provider<ViewModel> {
                LorderioViewModel(
                    OwnerRepository2(api), ClubRepository(api), ServiceRepository(api), UserFollowRepository(api),
                    CourseLicenseChecker(LicenseRepository(api)), restorer, RemoteConfigManager(RemoteConfigSettings(0)),
                )
            }
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, MemberInfoCallback {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                override fun onMemberInfo(activity: MemberInfoActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    MemberInfoInjector.setUserAppModel(activity, user)
                    MemberInfoInjector.setSubscriptionDirections(activity, LorderioIntentFactory())
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aFollowerSeesTheClubsServicesAndLeaves() {
        server.state.table("follows").insert("user_id" to 1, "owner_code" to "owner02")
        val intent = MemberInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "owner02", "owner02")
        val activity = Robolectric.buildActivity(MemberInfoActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(com.dalvorix.skiyaki.bitfanUser.R.id.listId)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.visibility == View.VISIBLE && texts(list).contains("Ren on Spotify")) break
            Thread.sleep(20)
        }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Ren Kato", "Ren on Spotify", "#RenKato")))

        (activity.findViewById<View>(lorderio.ui.LorderioResourceIds.statsTitleId).parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = ShadowDialog.getLatestDialog()
        assertTrue(texts(detail.window!!.decorView).containsAll(listOf("Play Ren's songs", "Points come the next day", "Open Ren on Spotify")))
        detail.findViewById<View>(com.dalvorix.skiyaki.bitfanUser.R.id.close_button).performClick()

        activity.findViewById<MaterialButton>(lorderio.ui.LorderioResourceIds.followButtonId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertNull(server.state.table("follows").find { it.long("user_id") == 1L && it.string("owner_code") == "owner02" })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
