package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import app.account.api.ClubRepository
import app.account.api.StockFetcher
import app.article.list.EdgeToEdgeHelper
import app.di2.L_2
import app.purchase2.PurchaseRepository
import app.purchase2.Purchases
import app.purchase2.signedInApi
import app.ui.binding2.ActivityRegisterMemberBinding
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.runBlocking
import lorderio.ui.RegisterListener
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
 * Registering for Owner One's Gold course through the screen's Hilt base and field injector: the
 * view model reads the course and its product from the backend stand-in and asks the store, which
 * is not there, so the screen offers the store instead and nothing is bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class RegisterMemberScreenTest {
    private lateinit var server: BackendServer
    private lateinit var repository: PurchaseRepository

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val api = signedInApi()
        val p = Purchases(api)
        repository = p.repository
        val factory = object : RegisterMemberViewModel.AssistedFactory {
            override fun create(stockCode: String, courseId: Long) = RegisterMemberViewModel(
                StockFetcher(api), ClubRepository(api), repository, p.subscriptionFlow, p.manager, p.restorer, stockCode, courseId
            )
        }
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, RegisterListener {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(emptyMap())

                override fun onRegister(activity: RegisterMemberActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    RegisterMemberFieldInjector.injectField(activity, factory)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun withoutAStoreTheRegistrationStopsUnpaidAndOffersTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val intent = RegisterMemberActivity.newMemberInfoIntent(app, "owner01", 11L, "owner01")
        val activity = Robolectric.buildActivity(RegisterMemberActivity::class.java, intent).setup().get()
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
        assertTrue(runBlocking { repository.getSubscriptionTransaction() }.isIdentifierEmpty())
        val binding = ActivityRegisterMemberBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("", binding.courseName.text.toString())
    }
}
