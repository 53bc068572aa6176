/*
 * Opens the member info screen for an owner through the intent LorderioNavigator builds and checks
 * what it shows and where its buttons lead. The backend rule supplies the owner's club, services,
 * follows and memberships, and the store rule supplies product prices. Tests seed rows before
 * opening the screen, wait for the list to show them, then act on the list and dialogs. The
 * results are checked in the backend's tables or in the intents the screen starts.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.purchase2.signedInClient
import app.ui.binding2.ActivityUnsubscribeMemberBinding
import backend.BackendRule
import billing.StoreRule
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * A fan's member info through the app's graph, opened by the intent the app builds for it. Of an owner whose fan
 * club is not open (Ren) the screen shows the owner's follow card and the club's point services from the backend
 * stand-in, a service opens its detail; leaving (the follow card's button, then the confirmation) unfollows the
 * owner and closes the screen. A club with a paid course (Owner One) lists it with the store's price (the store
 * stand-in) and opens its registration; its member sees the license card with the points and leaves through the
 * club's enquete to the unsubscribe screen,
 * which shows the store's product of the membership and opens the store's page.
 */
@RunWith(RobolectricTestRunner::class)
class MemberInfoScreenTest {
    @get:Rule
    val server = BackendRule()

    /**
     * Gives the billing client its products, so course prices come from this rule and are
     * formatted as the store returns them.
     */
    @get:Rule
    val store = StoreRule()

    @Before
    fun setUp() {
        // Every test runs as the signed-in fan, who is user 1 in the rows seeded below.
        signedInClient()
    }

    private fun open(owner: String): MemberInfoActivity {
        // The owner's code is passed for both arguments of the intent.
        val intent = LorderioNavigator().createOwnerSettingsIntent(RuntimeEnvironment.getApplication(), owner, owner)
        return Robolectric.buildActivity(MemberInfoActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFollowerSeesTheClubsServicesAndLeaves() {
        // The follow row must exist before the screen opens, so the follow card loads in the
        // followed state.
        server.state.table("follows").insert("user_id" to 1, "owner_code" to "owner02")
        val activity = open("owner02")
        val list = activity.findViewById<RecyclerView>(com.dalvorix.skiyaki.bitfanUser.R.id.listId)
        // The list is both visible and filled before its texts are read; the texts come from the
        // recursive walk at the bottom of this class.
        await("the services") { list.visibility == View.VISIBLE && texts(list).contains("Ren on Spotify") }
        // The list's texts are passed as the message, so a failure shows what the list really
        // held.
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Ren Kato", "Ren on Spotify", "#RenKato")))

        (activity.findViewById<View>(lorderio.ui.LorderioResourceIds.statsTitleId).parent as View).performClick()
        await("the service's detail") { ShadowDialog.getLatestDialog() != null }
        val detail = ShadowDialog.getLatestDialog()
        // The dialog is not in the activity's view tree, so its texts are read from its window's
        // decor view.
        assertTrue(texts(detail.window!!.decorView).containsAll(listOf("Play Ren's songs", "Points come the next day", "Open Ren on Spotify")))
        detail.findViewById<View>(com.dalvorix.skiyaki.bitfanUser.R.id.close_button).performClick()

        activity.findViewById<MaterialButton>(lorderio.ui.LorderioResourceIds.followButtonId).performClick()
        // The detail dialog stays the latest one until a new dialog appears, so this waits for a
        // different instance.
        await("the confirmation") { ShadowDialog.getLatestDialog() !== detail }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the screen closing") { activity.isFinishing }
        // find returns null once no matching row remains, so this proves the unfollow reached the
        // backend.
        assertNull(server.state.table("follows").find { it.long("user_id") == 1L && it.string("owner_code") == "owner02" })
    }

    @Test
    fun aClubWithAPaidCourseListsItWithTheStoresPriceAndOpensItsRegistration() {
        val activity = open("owner01")
        val list = activity.findViewById<RecyclerView>(com.dalvorix.skiyaki.bitfanUser.R.id.listId)
        // The expected text is built from the same format resource the list uses, filled with the
        // store's price.
        val price = activity.getString(lorderio.ui.BroadcastAction.priceFormat, "¥980")
        await("the course's price") { texts(list).contains(price) }
        assertTrue(texts(list).contains("Gold"))

        list.findViewById<View>(com.dalvorix.skiyaki.bitfanUser.R.id.register_button).performClick()
        // Register opens the registration screen; only the started intent is checked, and the
        // screen itself is not built.
        assertEquals(RegisterMemberActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aMemberLeavesThroughTheEnqueteToTheStoresUnsubscribePage() {
        // Membership and an enabled exit survey are seeded before opening, so the leave path goes
        // through the enquete.
        server.state.table("course_members").insert("user_id" to 1, "course_id" to 11, "registered_at" to "2026-12-01 10:00:00")
        server.state.table("lorderios").rows.single()["exit_survey"] = mapOf("enabled" to true, "app_url" to "https://owner01.example.com/enquete")
        val activity = open("owner01")
        val list = activity.findViewById<RecyclerView>(com.dalvorix.skiyaki.bitfanUser.R.id.listId)
        // The registered label shows only once the membership has loaded, so the card's texts can
        // be read after this.
        await("the membership") { list.findViewById<View>(com.dalvorix.skiyaki.bitfanUser.R.id.registered_label)?.visibility == View.VISIBLE }
        // The license card: its membership number and the member's points (the seed's 15 hearts sent).
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("000001", "15")))
        // The cancel row stands above the list's closing divider and space.
        val cancel = list.adapter!!.itemCount - 3
        // RecyclerView binds only rows near the screen, so it scrolls first and then waits for the
        // holder to be bound.
        list.scrollToPosition(cancel)
        await("the cancel row") { list.findViewHolderForAdapterPosition(cancel) != null }
        list.findViewHolderForAdapterPosition(cancel)!!.itemView.performClick()
        await("the enquete") { activity.supportFragmentManager.fragments.any { it is UnsubscribeEnqueteFragment } }

        // The enquete's page ends with its close link; the member info then opens the unsubscribe screen.
        activity.supportFragmentManager.fragments.filterIsInstance<UnsubscribeEnqueteFragment>().single()
            .shouldOverrideUrl(null, "close-unsubscription-enquete://")
        val unsubscribe = Robolectric.buildActivity(UnsubscribeMemberActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val binding = ActivityUnsubscribeMemberBinding.bind(unsubscribe.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // Waits for the store's price, formatted with the monthly price resource, because it
        // arrives after the screen opens.
        await("the store's price") { binding.tvPrice.text.toString() == unsubscribe.getString(lorderio.ui.R.string.price_month_v2, "¥980") }
        assertEquals("Gold", binding.tvPlanName.text.toString())
        binding.unsubscribeButton.performClick()
        // Unsubscribing opens the store's page through an ACTION_VIEW intent rather than canceling
        // in the app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(unsubscribe).nextStartedActivity.action)
    }

    /**
     * Collects texts depth first in child order; buttons count as TextViews, and views that are
     * neither text nor a group add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
