/*
 * Builds the unsubscribe screen from the intent factory's license intent, given the club name, two
 * courses, an empty string and a license, and reads its views through the binding. The test's
 * license is paid outside the app, so the title, button, plan name and price come from the license
 * and the string resources, with no wait for a store.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import app.purchase2.signedInClient
import app.ui.binding2.ActivityUnsubscribeMemberBinding
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.models.data.license.CoursePaymentCode
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import lorderio.ui.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The unsubscribe screen through the app's graph, opened by the intent the member info builds for a license: a
 * membership bought on the website shows the plan and its price from the license (one bought in the app shows
 * the store's product: MemberInfoScreenTest).
 */
@RunWith(RobolectricTestRunner::class)
class UnsubscribeMemberScreenTest {
    @get:Rule
    val server = BackendRule()
    /**
     * Maps course codes to names; through this list the license's silver code is shown as Silver.
     */
    private val courses = Courses(listOf(Course(id = 11, code = "gold", name = "Gold"), Course(id = 12, code = "silver", name = "Silver")))

    @Before
    fun setUp() {
        signedInClient()
    }

    @Test
    fun aWebsiteMembershipShowsItsPlanFromTheLicense() {
        // CoursePaymentCode.Other selects the other-payment title and button texts, and the price
        // text is shown just as the license gives it.
        val license = License(id = 7, courseCode = "silver", coursePaymentCode = CoursePaymentCode.Other, priceInformation = "500 yen / month", siteUrl = "https://owner01.example.com")
        val binding = open(license)

        assertEquals(string(R.string.unsubscribe_title_other_payment), binding.tvTitle.text.toString())
        assertEquals(string(R.string.unsubscribe_button_other_payment), binding.unsubscribeButton.text.toString())
        assertEquals("Silver", binding.tvPlanName.text.toString())
        assertEquals("500 yen / month", binding.tvPrice.text.toString())
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unsubscribe_caution, "Owner One Fanclub"), binding.tvUnsubscribeCaution.text.toString())
    }

    /**
     * No await is needed, because the screen fills its views from the intent during setup.
     */
    private fun open(license: License): ActivityUnsubscribeMemberBinding {
        val app = RuntimeEnvironment.getApplication()
        val intent = LorderioIntentFactory().createLicenseIntent(app, "Owner One Fanclub", courses, "", license)
        val activity = Robolectric.buildActivity(UnsubscribeMemberActivity::class.java, intent).setup().get()
        return ActivityUnsubscribeMemberBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
