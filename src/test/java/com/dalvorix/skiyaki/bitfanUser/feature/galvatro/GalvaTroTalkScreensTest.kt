/*
 * Drives the talk screens in Robolectric. Each test edits rows in the server rule's tables, such
 * as start times, talk lengths and ticket states, then signs a user in and opens one activity
 * through the intent the app builds for it. It then polls until the screen or the server's tables
 * reach the expected state. The RtcEngine read through engine is checked for preview, client role,
 * channel and mute, always before the controller is destroyed. Timed steps advance the main looper
 * in small idleFor slices inside await, so the countdowns, entries and endings the screens
 * schedule fire within the test.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.contract.AgoraSettingProvider
import app.dialog3.BanUserDialog
import app.purchase2.signedInClient
import app.talk.TalkState
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroTicket
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper

/** The talk screens through the app's graph, opened by the intents the app builds, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GalvaTroTalkScreensTest {
    /**
     * The server whose state tables the tests seed before opening a screen and inspect afterwards,
     * by table name and row id.
     */
    @get:Rule
    val server = BackendRule()
    /**
     * A getter, so every use fetches the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Calls RtcEngine.create with the app's Agora id on every read. The assertions take the result
     * to be the engine the screens use, so its role, channel and mute reflect what the screen did.
     */
    private val engine get() = RtcEngine.create(context, AgoraSettingProvider().appId, null)

    /** The seed's ticket [id] (and with [eventId] its event's talks) starts [seconds] from now, in the server's time zone. */
    private fun startTalkIn(seconds: Long, id: Long = 11, eventId: Long? = null) {
        // Formats the start as wall time with no zone in the text, read in Tokyo time. For
        // example, seconds = -10 gives the time ten seconds ago there. Formatting in another zone
        // would shift the start by hours, and the screen would see the talk far in the past or the
        // future.
        val start = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
            .apply { timeZone = java.util.TimeZone.getTimeZone("Asia/Tokyo") }
            .format(java.util.Date(System.currentTimeMillis() + seconds * 1000))
        // The !! fails the test at once if the seeded ticket row is missing.
        server.state.table("video_talk_tickets").byId(id)!!["talk_start_datetime"] = start
        // Only when eventId is given does this also move a talk row of that event. find takes the
        // first row whose event_id matches, so later talks of the event keep their seeded times.
        eventId?.let { server.state.table("video_talks").find { it.long("event_id") == eventId }!!["talk_start_datetime"] = start }
    }

    @Test
    fun theCameraAndMicrophoneCheckPreviewsTheCameraAndShowsTheLinesQuality() {
        startSignedIn()
        val controller = open<GalvaTroPrepareActivity>(GalvaTroIntentFactory().createLiveIntent(context))
        val activity = controller.get()
        // Runs the pending main-looper work so the preview and the connection quality text are set
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(engine.isPreviewing)
        // The name line shows the user's nickname.
        assertEquals("Fan One", activity.findViewById<TextView>(R.id.status).text.toString())
        assertEquals(activity.getString(R.string.galvatro_connection_good), activity.findViewById<TextView>(R.id.connectionQuality).text.toString())
        // Pressing call finishes the check screen. Only the finishing is checked, not what the
        // screen starts next.
        activity.findViewById<View>(R.id.callButton).performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }

    @Test
    fun watchingAnEventJoinsItsChannelAndTheBanButtonBansTheTalkingUser() {
        // The fan's talk (user 1) began ten seconds ago.
        startTalkIn(-10, eventId = 101)
        startSignedIn("owner@example.com")
        // Key number 1 with event 101 is the event whose first talk startTalkIn just moved ten
        // seconds into the past.
        val controller = open<GalvaTroObserveActivity>(GalvaTroObserveActivity.createIntent(context, GalvaTroEventKey("owner01", 1), 101))
        val activity = controller.get()
        val name = activity.findViewById<TextView>(R.id.name_text)
        val ban = activity.findViewById<View>(R.id.ban_button)
        // The talk is on and the messaging channel, over which the ban is told too, is joined.
        await("the talk") { ban.isEnabled && activity.findViewById<TextView>(R.id.info_text).text == "onJoinChannelSuccess()" }
        assertEquals("Year-end talk", name.text.toString())
        // The engine joined the event's channel as an audience.
        assertEquals(Constants.CLIENT_ROLE_AUDIENCE, engine.clientRole)
        // The ban button asks first; the dialog's Ban bans.
        ban.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bans = server.state.table("video_talk_bans")
        // Checked before the dialog's button is pressed: the first click alone must not write a
        // ban row.
        assertTrue(bans.rows.isEmpty())
        // single() fails if the click opened no BanUserDialog or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BanUserDialog>().single()
        assertEquals("Fan One", dialog.requireView().findViewById<TextView>(R.id.item_count_text).text.toString())
        dialog.requireView().findViewById<View>(R.id.ban_button).performClick()
        // The ban is written asynchronously, so the table is polled rather than read right after
        // the click.
        await("the ban") { bans.rows.isNotEmpty() }
        // The ban row carries the talk's channel token and the id of the user who was talking.
        assertEquals(listOf("talk0001" to 1L), bans.rows.map { it.string("token") to it.long("user_id") })
        controller.destroy()
    }

    @Test
    fun watchingAnEndedEventEndsItsLoading() {
        startSignedIn("owner@example.com")
        // Key 2 with event 102 is the ended event. No start time is moved in this test.
        val controller = open<GalvaTroObserveActivity>(GalvaTroObserveActivity.createIntent(context, GalvaTroEventKey("owner01", 2), 102))
        val name = controller.get().findViewById<TextView>(R.id.name_text)
        // The ended event's channel is not joined; its screen shows the event and no spinner.
        await("the event") { name.text.isNotEmpty() }
        // Passes only if no dialog is still showing once the name has been filled in.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        controller.destroy()
    }

    /**
     * Opens the owner's talk screen for a talk and its event. The trailing 2 is passed to
     * createIntent as it stands.
     */
    private fun openTalk(talkId: Long, eventId: Long) =
        open<GalvaTroReceiveActivity>(GalvaTroReceiveActivity.createIntent(context, GalvaTroEventKey("owner01", talkId), eventId, 2))

    @Test
    fun theTalkScreenCountsDownToAComingTalkAndCloseLeavesIt() {
        signedInClient("owner@example.com")
        val controller = openTalk(1, 101)
        val activity = controller.get()
        val status = activity.findViewById<TextView>(R.id.statusMessageText)
        // Waiting for the status text ensures the schedule has loaded before the view model's
        // state is read.
        await("the status") { status.text.isNotEmpty() }
        // Before the first talk the schedule is preparing, and the engine publishes the camera.
        assertTrue(ViewModelProvider(activity)[GalvaTroViewModel::class.java].getSchedule()!!.state is TalkState.Prepare)
        assertEquals(Constants.CLIENT_ROLE_BROADCASTER, engine.clientRole)
        activity.findViewById<View>(R.id.closeButton).performClick()
        // Lets the close click's work run on the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }

    @Test
    fun theTalkScreenJoinsItsChannelEntersTheTalkAndFinishesIt() {
        // The first talk (user 1, three seconds) begins in two seconds.
        startTalkIn(2, eventId = 101)
        // With three seconds of talk starting in two, the end is five seconds away and the finish,
        // two seconds before it, about three. Both entries therefore come within a few seconds.
        server.state.table("video_talk_tickets").byId(11)!!["talk_time_seconds"] = 3
        signedInClient("owner@example.com")
        val controller = openTalk(1, 101)
        // The channel name is the talk's token, the same value the ban rows record.
        await("the channel") { engine.channel == "talk0001" }
        // The owner enters the talk when it begins and finishes it two seconds before its end.
        val entries = server.state.table("video_talk_entries")
        await("the finish") {
            // Each poll moves the main looper 50 ms, so the scheduled enter and finish run on its
            // clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            entries.rows.size >= 2
        }
        // The order is checked too: the enter row must be written before the finish row.
        assertEquals(listOf("enter_as_owner" to 1L, "finish_as_owner" to 1L), entries.rows.map { it.string("action") to it.long("user_id") })
        // Finishing a talk writes no ban row.
        assertTrue(server.state.table("video_talk_bans").rows.isEmpty())
        // Closing the screen leaves the channel (the engine lives on between tests).
        controller.get().findViewById<View>(R.id.closeButton).performClick()
        // A fresh create call reads the engine's channel after the close click. A null channel
        // means the screen left it.
        assertEquals(null, RtcEngine.create(context, AgoraSettingProvider().appId, null).channel)
        controller.destroy()
    }

    @Test
    fun theTalkScreenOfAnEndedEventLeavesByItself() {
        signedInClient("owner@example.com")
        val controller = openTalk(2, 102)
        // The screen leaves a second after it sees the end, on the main looper's clock.
        await("the end") {
            // At 100 ms per poll, the one-second delay passes within about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            controller.get().isFinishing
        }
        controller.destroy()
    }

    @Test
    fun aFansTalkJoinsItsChannelEntersTheTalkWhenItsTimeComesAndMutes() {
        // The fan's ticket T-0001 (user 1) starts in three seconds: the screen joins the channel at once
        // (within the minute before), counts down and tells the server that the user entered when the talk begins.
        startTalkIn(3)
        signedInClient()
        val controller = open<GalvaTroPublishActivity>(GalvaTroPublishActivity.createIntent(context, GalvaTroTicket(101, "T-0001"), 1))
        val activity = controller.get()
        val entries = server.state.table("video_talk_entries")
        // In the last seconds of the wait the screen counts them down.
        val countdown = activity.findViewById<TextView>(R.id.waitCountdown)
        // The countdown shows only in the last seconds, so it is sampled on every poll rather than
        // after the entry.
        var counted = false
        await("the entry") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Once the countdown has been seen, counted stays true through later polls.
            counted = counted || countdown.isShown && countdown.text.isNotEmpty()
            entries.rows.isNotEmpty()
        }
        assertTrue(counted)
        assertEquals(Constants.CLIENT_ROLE_BROADCASTER, engine.clientRole)
        assertEquals(listOf("enter_as_user" to 1L), entries.rows.map { it.string("action") to it.long("user_id") })
        // Entering the talk entered the ticket.
        assertEquals("used", server.state.table("video_talk_tickets").byId(11)!!.string("ticket_status"))
        // The screen shows the talk's phase, and during the talk mute silences the microphone and unmutes it again.
        assertTrue(activity.findViewById<TextView>(R.id.status).text.startsWith("トーク中"))
        assertFalse(engine.isLocalAudioMuted)
        // Each click toggles the local audio mute, so two clicks bring it back to unmuted.
        activity.findViewById<View>(R.id.mute).performClick()
        assertTrue(engine.isLocalAudioMuted)
        activity.findViewById<View>(R.id.mute).performClick()
        assertFalse(engine.isLocalAudioMuted)
        controller.destroy()
    }

    @Test
    fun aFansTalkWithPhotosEndsOnThePhotoScreen() {
        // The fan's talk of the photo event began 57 seconds ago: it ends in three.
        startTalkIn(-57)
        signedInClient()
        val controller = open<GalvaTroPublishActivity>(GalvaTroPublishActivity.createIntent(context, GalvaTroTicket(101, "T-0001"), 1))
        var started: android.content.Intent? = null
        await("the photo") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // nextStartedActivity hands out each started intent only once, so the first one seen
            // is kept in started.
            shadowOf(controller.get()).nextStartedActivity?.also { started = it } != null
        }
        assertEquals(GalvaTroPhotoActivity::class.java.name, started?.component?.className)
        controller.destroy()
    }
}
