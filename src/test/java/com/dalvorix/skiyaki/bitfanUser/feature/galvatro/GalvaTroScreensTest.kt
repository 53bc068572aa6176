/*
 * Tests the GalvaTro event screens under Robolectric against a BackendRule server, after signing
 * in through the launcher with startSignedIn, as the owner or as a fan. Each screen is built with
 * open from the intent its factory makes, and data that loads in the background is waited for with
 * await or awaitText. Some tests change backend rows through server.state before they open a
 * screen, so the screen loads the changed data. Started screens are checked through Robolectric's
 * record of the intents it started.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Intent
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroTicket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The GalvaTro event screens through the app's graph, opened by the intents the app builds, against the backend stand-in:
 * the owner's event list and event, a fan's ticket and the snapshot photo.
 */
@RunWith(RobolectricTestRunner::class)
class GalvaTroScreensTest {
    @get:Rule
    val server = BackendRule()
    /**
     * Read again on every use, so it always returns the running application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun TextView.awaitText(): String {
        // Waits until the loaded text is there, then returns it.
        await("a text") { text.isNotEmpty() }
        return text.toString()
    }

    @Test
    fun theOwnersEventListShowsItsScheduledOrFinishedEventsAndARowOpensTheEvent() {
        startSignedIn("owner@example.com")
        val activity = open<GalvaTroEventListActivity>(GalvaTroIntentFactory().createLiveListIntent(context)).get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the first child is an event card with a like-count view, not just any row.
        await("the event card") { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.likeCountView) != null }
        // Only the scheduled event of the two the club holds.
        assertEquals(1, list.adapter!!.itemCount / 2)
        val card = list.getChildAt(0)
        assertEquals("Year-end talk", card.findViewById<TextView>(R.id.likeCountView).text.toString())
        assertEquals(activity.getString(app.galvatro.StringIds.statusPreopen), card.findViewById<TextView>(R.id.statusView).text.toString())
        card.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GalvaTroOwnerEventActivity::class.java.name, next.component!!.className)
        // The started intent carries event 101; 0 is returned only if the extra is missing.
        assertEquals(101L, next.getLongExtra("galvatro_event_id", 0))
        // The status choice lists the finished one instead.
        activity.findViewById<Spinner>(R.id.spinner).setSelection(1)
        await("the finished event") { list.getChildAt(0)?.findViewById<TextView>(R.id.likeCountView)?.text == "Autumn talk" }
        assertEquals(1, list.adapter!!.itemCount / 2)
    }

    @Test
    fun theOwnersEventShowsItsHostAndTheSpeakerEntersItsTalk() {
        startSignedIn("owner@example.com")
        // The event key is owner01 with number 1, and the event id is 101.
        val activity = open<GalvaTroOwnerEventActivity>(GalvaTroIntentFactory().createLiveScheduleIntent(context, GalvaTroEventKey("owner01", 1), 101)).get()
        assertEquals("Year-end talk", activity.findViewById<TextView>(R.id.title_text).awaitText())
        assertEquals("Owner One", activity.findViewById<TextView>(R.id.host_text).text.toString())
        assertEquals("One minute each", activity.findViewById<TextView>(R.id.description_text).text.toString())
        // The event's speaker may enter before the talks begin.
        val enter = activity.findViewById<TextView>(R.id.enter_button)
        assertTrue(enter.isEnabled)
        enter.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GalvaTroReceiveActivity::class.java.name, started?.component?.className)
        val input = IntentCompat.getParcelableExtra(started!!, "galvatro_input", GalvaTroViewModel.Input::class.java)!!
        // Pairs compare both values at once: event 101 and user 2.
        assertEquals(101L to 2L, input.eventId to input.userId)
    }

    /**
     * Opens the fan's event screen for a ticket, using the factory's edit intent.
     */
    private fun openTicket(ticket: GalvaTroTicket) = open<GalvaTroUserEventActivity>(GalvaTroIntentFactory().createLiveEditIntent(context, ticket)).get()

    @Test
    fun aFansTicketOpensItsEventWithEnteringLockedBeforeItOpens() {
        startSignedIn()
        val activity = openTicket(GalvaTroTicket(101, "T-0001"))
        assertEquals("Year-end talk", activity.findViewById<TextView>(R.id.titleText).awaitText())
        assertEquals("T-0001", activity.findViewById<TextView>(R.id.ticketText).text.toString())
        // The holder's talk: its start and its length.
        assertTrue(Regex("\\d{1,2}:\\d{2}〜\\(60 sec\\)").matches(activity.findViewById<TextView>(R.id.talkTimeText).text))
        val enter = activity.findViewById<TextView>(R.id.enterButton)
        assertEquals(activity.getString(app.galvatro.StringIds.enterLocked), enter.text.toString())
        assertFalse(enter.isEnabled)
    }

    @Test
    fun enteringAnOpenTicketOpensItsTalk() {
        startSignedIn()
        // The ticket's talk starts in five minutes: the event is open.
        val start = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
            .apply { timeZone = java.util.TimeZone.getTimeZone("Asia/Tokyo") }
            .format(java.util.Date(System.currentTimeMillis() + 5 * 60_000))
        // The row is changed before the screen opens, so the screen loads the new start time.
        server.state.table("video_talk_tickets").byId(11)!!["talk_start_datetime"] = start
        val activity = openTicket(GalvaTroTicket(101, "T-0001"))
        val enter = activity.findViewById<TextView>(R.id.enterButton)
        // The button is enabled before the event is in; a tap then does nothing, so the event's title is awaited too.
        activity.findViewById<TextView>(R.id.titleText).awaitText()
        await("enter enabled") { enter.isEnabled }
        enter.performClick()
        var started: Intent? = null
        // Captured inside the condition because reading the next started activity removes it from
        // the queue.
        await("the talk") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(GalvaTroPublishActivity::class.java.name, started?.component?.className)
        val input = IntentCompat.getParcelableExtra(started!!, "galvatro_input", GalvaTroPublishViewModel.Input::class.java)!!
        // The publish screen gets the same ticket and user 1.
        assertEquals(GalvaTroTicket(101, "T-0001") to 1L, input.ticket to input.userId)
    }

    private fun openPhoto(ticket: GalvaTroTicket): GalvaTroPhotoActivity {
        val activity = open<GalvaTroPhotoActivity>(GalvaTroPhotoActivity.createIntent(context, ticket)).get()
        // The event comes from the stand-in on OkHttp's threads; the screen settles on the main looper.
        await("loading ended") { ShadowDialog.getShownDialogs().none { it.isShowing } || ShadowDialog.getShownDialogs().size > 1 }
        return activity
    }

    @Test
    fun theSnapshotPhotoOfAFinishedTalkOpensForItsTicket() {
        startSignedIn()
        val activity = openPhoto(GalvaTroTicket(102, "T-0003"))
        // The main image view exists once the photo screen is built.
        assertNotNull(activity.findViewById(R.id.mainImage))
        // Loading ended with the event, and no error was shown.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // When the finished event took photos, its ended button opens them.
        server.state.table("video_talks").byId(2)!!["photo_takable"] = true
        val event = openTicket(GalvaTroTicket(102, "T-0003"))
        event.findViewById<TextView>(R.id.titleText).awaitText()
        // This enter button is tapped for the finished event, and it leads to the photo screen.
        event.findViewById<TextView>(R.id.enterButton).performClick()
        assertEquals(GalvaTroPhotoActivity::class.java.name, shadowOf(event).nextStartedActivity?.component?.className)
    }

    @Test
    fun aTicketTheBackendDoesNotKnowShowsTheError() {
        startSignedIn()
        openPhoto(GalvaTroTicket(999, "T-9999"))
        // A second dialog shown after loading, still showing at the end, is the error.
        assertTrue(ShadowDialog.getShownDialogs().size > 1)
        assertTrue(ShadowDialog.getShownDialogs().last().isShowing)
    }
}
