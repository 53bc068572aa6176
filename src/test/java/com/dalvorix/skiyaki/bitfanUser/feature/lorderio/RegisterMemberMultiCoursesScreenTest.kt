package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.account.api.ClubRepository
import app.account.api.LicenseRepository
import app.account.api.OwnerRepository2
import app.article.list.EdgeToEdgeHelper
import app.di2.L_2
import app.lorderio.CourseLicenseChecker
import app.purchase2.Purchases
import app.purchase2.signedInApi
import app.purchase2.userState
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import lorderio.ui.MultiCoursesInjector
import lorderio.ui.MultiCoursesListener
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
import org.robolectric.shadows.ShadowDialog

/**
 * The course list of a membership through its Hilt base and injector: its view model reads the
 * owner, the courses and the user's license from the backend stand-in and asks the store for the
 * courses' prices; with no store here the screen sends the user to the website and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class RegisterMemberMultiCoursesScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val api = signedInApi()
        val user = userState(api)
        val restorer = Purchases(api).restorer
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            MemberInfoViewModel::class.java to Provider<ViewModel> {
                MemberInfoViewModel(OwnerRepository2(api), ClubRepository(api), CourseLicenseChecker(LicenseRepository(api)), restorer)
            }
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, MultiCoursesListener {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                override fun onMultiCourses(activity: RegisterMemberMultiCoursesActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    MultiCoursesInjector.setUserAppModel(activity, user)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun withoutAStoreTheCourseListSendsTheUserToTheWebsite() {
        val app = RuntimeEnvironment.getApplication()
        val intent = RegisterMemberMultiCoursesActivity.createMemberInfoIntent(app, "owner01", "owner01", 11L)
        val activity = Robolectric.buildActivity(RegisterMemberMultiCoursesActivity::class.java, intent).setup().get()
        var dialog: android.app.Dialog? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = ShadowDialog.getLatestDialog()
            if (dialog != null) break
            Thread.sleep(20)
        }

        (dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }
}
