package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.purchase2.signedInClient
import backend.BackendRule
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
 * owner and closes the screen. Of a club with a paid course (Owner One) it needs the store for the course's
 * price: with none here it sends the user to the website.
 */
@RunWith(RobolectricTestRunner::class)
class MemberInfoScreenTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        signedInClient()
    }

    private fun open(owner: String): MemberInfoActivity {
        val intent = LorderioNavigator().createOwnerSettingsIntent(RuntimeEnvironment.getApplication(), owner, owner)
        return Robolectric.buildActivity(MemberInfoActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFollowerSeesTheClubsServicesAndLeaves() {
        server.state.table("follows").insert("user_id" to 1, "owner_code" to "owner02")
        val activity = open("owner02")
        val list = activity.findViewById<RecyclerView>(com.dalvorix.skiyaki.bitfanUser.R.id.listId)
        await("the services") { list.visibility == View.VISIBLE && texts(list).contains("Ren on Spotify") }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Ren Kato", "Ren on Spotify", "#RenKato")))

        (activity.findViewById<View>(lorderio.ui.LorderioResourceIds.statsTitleId).parent as View).performClick()
        await("the service's detail") { ShadowDialog.getLatestDialog() != null }
        val detail = ShadowDialog.getLatestDialog()
        assertTrue(texts(detail.window!!.decorView).containsAll(listOf("Play Ren's songs", "Points come the next day", "Open Ren on Spotify")))
        detail.findViewById<View>(com.dalvorix.skiyaki.bitfanUser.R.id.close_button).performClick()

        activity.findViewById<MaterialButton>(lorderio.ui.LorderioResourceIds.followButtonId).performClick()
        await("the confirmation") { ShadowDialog.getLatestDialog() !== detail }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the screen closing") { activity.isFinishing }
        assertNull(server.state.table("follows").find { it.long("user_id") == 1L && it.string("owner_code") == "owner02" })
    }

    @Test
    fun aClubWithAPaidCourseNeedsTheStoreAndSendsTheUserToTheWebsite() {
        val activity = open("owner01")
        await("the store's answer") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the website") { activity.isFinishing }
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
