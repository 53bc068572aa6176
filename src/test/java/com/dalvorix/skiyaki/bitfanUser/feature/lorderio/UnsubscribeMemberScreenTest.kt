package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.article.list.EdgeToEdgeHelper
import app.di2.L_2
import app.purchase2.PurchaseManager
import app.purchase2.PurchaseRepository
import app.purchase2.crashReporter
import app.purchase2.signedInApi
import app.ui.binding2.ActivityUnsubscribeMemberBinding
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.license.CoursePaymentCode
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import lorderio.ui.PurchaseViewModel
import lorderio.ui.R
import lorderio.ui.UnsubscribeListener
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
 * The unsubscribe screen through its Hilt base: a membership bought on the website shows the plan
 * and its price from the license; one bought in the app asks the store for the product of the
 * license's latest receipt, which without a store shows no price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class UnsubscribeMemberScreenTest {
    private lateinit var server: BackendServer
    private val courses = Courses(listOf(Course(id = 11, code = "gold", name = "Gold"), Course(id = 12, code = "silver", name = "Silver")))

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val api = signedInApi()
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            PurchaseViewModel::class.java to Provider<ViewModel> {
                PurchaseViewModel(PurchaseRepository(api), PurchaseManager(RuntimeEnvironment.getApplication(), crashReporter(api)))
            }
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, UnsubscribeListener {
                override fun getHiltInternalFactoryFactory() =
                    ScreenGraphApp.viewModelFactories(viewModels)

                override fun onUnsubscribe(activity: UnsubscribeMemberActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aWebsiteMembershipShowsItsPlanFromTheLicense() {
        val license = License(id = 7, courseCode = "silver", coursePaymentCode = CoursePaymentCode.Other, priceInformation = "500 yen / month", siteUrl = "https://owner01.example.com")
        val binding = open(license)

        assertEquals(string(R.string.unsubscribe_title_other_payment), binding.tvTitle.text.toString())
        assertEquals(string(R.string.unsubscribe_button_other_payment), binding.unsubscribeButton.text.toString())
        assertEquals("Silver", binding.tvPlanName.text.toString())
        assertEquals("500 yen / month", binding.tvPrice.text.toString())
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unsubscribe_caution, "Owner One Fanclub"), binding.tvUnsubscribeCaution.text.toString())
    }

    @Test
    fun anAppMembershipWithoutAStoreShowsNoPriceAndItsDialogClosesTheScreen() {
        server.state.table("subscription_receipts").insert("license_id" to 7L, "app_product_code" to "owner01_gold")
        val license = License(id = 7, courseCode = "gold", coursePaymentCode = CoursePaymentCode.Google, priceInformation = "500 yen / month")
        val binding = open(license)
        val activity = binding.root.context as UnsubscribeMemberActivity
        var dialog: android.app.Dialog? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            if (dialog != null) break
            Thread.sleep(20)
        }

        assertEquals(string(R.string.unsubscribe_title_in_app), binding.tvTitle.text.toString())
        assertEquals("", binding.tvPrice.text.toString())
        // The store is unavailable here (response 3), which the screen treats as already purchased.
        (dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    private fun open(license: License): ActivityUnsubscribeMemberBinding {
        val app = RuntimeEnvironment.getApplication()
        val intent = UnsubscribeMemberActivity.createIntent(app, "Owner One Fanclub", courses, "", license)
        val activity = Robolectric.buildActivity(UnsubscribeMemberActivity::class.java, intent).setup().get()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return ActivityUnsubscribeMemberBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
