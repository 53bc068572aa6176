/*
 * Drives the register screen, built from the intent factory's course-settings intent for course 11
 * of owner01, against the backend rule's tables and the store rule, which settles each purchase
 * flow as paid or not. Tests change the subscription and currency tables or insert a second course
 * before opening the screen, then wait for a price or a dialog's message, press the positive
 * button and check the finishing state, the started intent and the rows written to course_members
 * or subscription_licenses. A paid purchase finishes the screen, and the completion screen is
 * built from the intent it started.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.view.ViewGroup
import app.common.res.StringRes
import app.purchase2.signedInClient
import app.ui.binding2.ActivityRegisterMemberBinding
import app.ui.binding2.ActivityRegisterMemberCompleteBinding
import app.ui.binding2.ActivityUnsubscribeMemberBinding
import app.ui.binding2.FragmentCourseDetailBinding
import backend.BackendRule
import billing.StoreRule
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.Duration
import lorderio.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Registering for Owner One's Gold course through the app's graph, the billing library and the store stand-in,
 * opened by the intent the member info builds for it: the screen and the course's details show the store's price;
 * a purchase closed at the store leaves the fan unpaid; bought, the fan is a member, and the screen after it reads
 * the new license (the membership card) and goes on to the member info. A course on hold or priced in a currency
 * the fan may not buy in is not sold: its confirmation sends the fan to the store's page or ends the screen. A member
 * of Gold who registers for Silver confirms the change; the license goes on with Silver, and leaving names Silver.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterMemberScreenTest {
    @get:Rule
    val server = BackendRule()

    /**
     * Holds the store's products and owned purchases; answerPurchase settles the purchase flow
     * that the register button started.
     */
    @get:Rule
    val store = StoreRule()

    @Before
    fun setUp() {
        signedInClient()
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun open(): RegisterMemberActivity {
        // Course 11 is the one sold as owner01_gold, as the owned-products check below shows.
        val intent = LorderioIntentFactory().createCourseSettingsIntent(app, "owner01", 11L, "owner01")
        return Robolectric.buildActivity(RegisterMemberActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFanBecomesAMemberOnlyWhenTheStoreSellsTheCourse() {
        val activity = open()
        val binding = ActivityRegisterMemberBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The cost label stays unset until the store returns the product's price, so the test
        // polls for the formatted ¥980.
        await("the store's price") { binding.courseCost.text.toString() == app.getString(R.string.register_member_price, "¥980") }

        binding.courseDescriptionLayout.performClick()
        // The details are a fragment added on click, so the test waits for it before binding its
        // view.
        await("the course's details") { activity.supportFragmentManager.fragments.any { it is CourseDetailFragment } }
        val details = FragmentCourseDetailBinding.bind(activity.supportFragmentManager.fragments.filterIsInstance<CourseDetailFragment>().single().requireView())
        // The details use a per-month format resource, not the one used by the screen's cost
        // label.
        assertEquals(app.getString(R.string.price_month_v2, "¥980"), details.tvPrice.text.toString())
        details.closeButton.performClick()
        // Closing removes the fragment; the register button is pressed only after it has gone.
        await("the details closing") { activity.supportFragmentManager.fragments.none { it is CourseDetailFragment } }

        binding.registerButton.performClick()
        // Settles the pending purchase as unpaid, so no membership row may follow and the screen
        // stays open.
        store.answerPurchase(paid = false)
        // The register button takes a click again after its throttle window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(activity.isFinishing)
        assertTrue(server.state.table("course_members").rows.isEmpty())

        binding.registerButton.performClick()
        // The second click runs the purchase again, this time paid; the screen writes the
        // membership and finishes.
        store.answerPurchase(paid = true)
        await("the membership") { activity.isFinishing }
        // Exactly one course_members row, because the unpaid attempt wrote none.
        assertEquals(1, server.state.table("course_members").rows.size)
        assertEquals(listOf("owner01_gold"), store.store.ownedProducts())

        // The completion screen is built from the intent the register screen started as it
        // finished.
        val complete = Robolectric.buildActivity(RegisterMemberCompleteActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val card = ActivityRegisterMemberCompleteBinding.bind(complete.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The card fills from the license loaded asynchronously, so its title is awaited first.
        await("the membership card") { card.subscriptionItem.titleText.text.isNotEmpty() }
        assertEquals("Owner One Fanclub", card.subscriptionItem.titleText.text.toString())
        // The count text is expected zero-padded to six digits.
        assertEquals("000001", card.subscriptionItem.countText.text.toString())
        assertEquals("Gold", card.courseName.text.toString())
        card.nextButton.performClick()
        assertEquals(MemberInfoActivity::class.java.name, shadowOf(complete).nextStartedActivity.component?.className)
    }

    @Test
    fun aMemberChangingCourseEndsTheFirstAndLeavesFromTheNewOne() {
        // Gold's row is the template for Silver: same club, with a new id 12, scope, name, tier
        // and Google product code.
        val gold = server.state.table("courses").byId(11)!!
        server.state.table("courses").insert(gold.toJson().toMap() + mapOf("id" to JsonPrimitive(12), "disclosure_scope_code" to JsonPrimitive("silver"),
            "name" to JsonPrimitive("Silver"), "tier" to JsonPrimitive(2), "app_product_code" to JsonObject(mapOf("google" to JsonPrimitive(SILVER)))))
        // A product row for Silver that is not on hold, so the store sells it.
        server.state.table("subscription_products").insert("disclosure_scope_code" to "silver", "long_product_id" to SILVER, "on_hold" to false)
        // User 1, the signed-in fan in these tables, is made a member of Gold before Silver is
        // opened.
        server.state.table("course_members").insert("user_id" to 1, "course_id" to 11, "registered_at" to "2026-12-01 10:00:00")
        val activity = Robolectric.buildActivity(RegisterMemberActivity::class.java,
            LorderioIntentFactory().createCourseSettingsIntent(app, "owner01", 12L, "owner01")).setup().get()
        val binding = ActivityRegisterMemberBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Silver's price, ¥480, as the store answers it for the SILVER product id.
        await("the store's price") { binding.courseCost.text.toString() == app.getString(R.string.register_member_price, "¥480") }

        binding.registerButton.performClick()
        // Because of the existing membership, the register click first shows a confirmation
        // dialog; the purchase starts only after its positive button is pressed.
        await("the course change's confirmation") { message() == app.getString(lorderio.ui.StringResources.x) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        store.answerPurchase(paid = true)
        await("the membership") { activity.isFinishing }
        // The license goes on with the new course only.
        assertEquals(listOf(12L), server.state.table("course_members").rows.map { it.long("course_id") })

        // Leaving, the license's latest receipt names the course just bought.
        val courses = Courses(listOf(Course(id = 11, code = "gold", name = "Gold"), Course(id = 12, code = "silver", name = "Silver")))
        // The license carries the silver course code, which the screen maps to Silver's name
        // through the courses list.
        val intent = LorderioIntentFactory().createLicenseIntent(app, "Owner One Fanclub", courses, "", License(id = 1, courseCode = "silver"))
        val unsubscribe = Robolectric.buildActivity(UnsubscribeMemberActivity::class.java, intent).setup().get()
        val leaving = ActivityUnsubscribeMemberBinding.bind(unsubscribe.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The leaving screen's price comes from the store for Silver's product, so it is awaited.
        await("the store's price") { leaving.tvPrice.text.toString() == app.getString(R.string.price_month_v2, "¥480") }
        assertEquals("Silver", leaving.tvPlanName.text.toString())
    }

    @Test
    fun aCourseOnHoldSendsTheFanToTheStoreAndACurrencyNotAllowedEndsTheScreen() {
        // Puts the single product row on hold, so that the screen offers the store's page instead
        // of a purchase.
        server.state.table("subscription_products").rows.single()["on_hold"] = true
        val held = open()
        // The on-hold confirmation names the fan club.
        await("the product's confirmation") { message() == app.getString(lorderio.ui.StringResources.i, "Owner One Fanclub") }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the store's page") { held.isFinishing }
        // An ACTION_VIEW intent opens the store's page outside the app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(held).nextStartedActivity.action)

        // Puts the product back on sale and clears every allowed currency, so that the store's JPY
        // price is one the fan may not buy in.
        server.state.table("subscription_products").rows.single()["on_hold"] = false
        server.state.table("app_product_currencies").rows.clear()
        val foreign = open()
        await("the currency's confirmation") { message() == app.getString(StringRes.currency_confirm_message, "JPY") }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the screen closing") { foreign.isFinishing }
        // No license was written, because the screen ended before any purchase.
        assertTrue(server.state.table("subscription_licenses").rows.isEmpty())
    }

    private companion object {
        /**
         * The Google product id inserted for Silver, shared by its course row and its subscription
         * product.
         */
        const val SILVER = "com.dalvorix.skiyaki.bitfanUser.owner01_silver"
    }

    /**
     * Text of the newest dialog's message view, or null while no dialog has one; the awaits poll
     * it until the expected string appears.
     */
    private fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
