package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.account.api.BroadcastRepository
import app.account2.OwnerDetailViewModel
import app.broadcast.BroadcastType
import app.broadcast.StatusKind
import app.contract.AgoraSettingProvider
import app.core.AgoraRtmHelper.join
import app.core.AgoraRtmHelper.loginSuspend
import app.core.AgoraRtmHelper.sendMessage
import app.core.RtmChannelObserver
import app.core.RtmClientAdapter
import app.purchase2.signedInApi
import app.purchase2.signedInClient
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.application.openLink
import com.dalvorix.skiyaki.bitfanUser.application.startedFrom
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastRtmMessage
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController

/**
 * Watching a live broadcast through the app's graph, on the backend stand-in and the Agora stand-ins: the live
 * screen, opened by the intent the app builds for it, loads the broadcast, joins the RTM channel, posts the fan's
 * comment and shows it, and the backend has it; the fan answers the enquete in its sheet and reads its counted
 * summary; a push about another broadcast opens it, and so does a link to the live broadcast, from the splash
 * through the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastReceiveJobTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        signedInClient()
    }

    /** The fan leaves: the screen closes and its view model leaves the channels, which live on between tests here. */
    @After
    fun tearDown() {
        if (::live.isInitialized) {
            live.get().finish()
            live.pause().stop().destroy()
        }
        server.stop()
    }

    private val liveInput = BroadcastReceiveInput(1, "live0001", true, "owner01", "Owner One", "owner01", "", false, false,
        "stock01", BroadcastType.Video, StatusKind.Streaming)

    private lateinit var live: ActivityController<BroadcastReceiveActivity>

    /** The live screen as the app opens it; its view model is the one the graph made for it. */
    private fun openLive(input: BroadcastReceiveInput = liveInput): BroadcastViewModel {
        val intent = BroadcastReceiveActivity.launcher.createIntent(RuntimeEnvironment.getApplication(), input)
        live = Robolectric.buildActivity(BroadcastReceiveActivity::class.java, intent).setup()
        return ViewModelProvider(live.get())[BroadcastViewModel::class.java]
    }

    private fun text(id: Int) = live.get().findViewById<TextView>(id).text.toString()

    @Test
    fun aPushAboutTheOwnersNextBroadcastOpensItFromTheLiveScreen() {
        openLive()
        await("the title") { text(R.id.broadcast_receive_title) == "Live talk" }

        // What the push banner's tap asks for: the broadcast and its owner are loaded, then opened.
        ViewModelProvider(live.get())[OwnerDetailViewModel::class.java].loadOwner("owner01", "resv0002", "owner01")
        var started: Intent? = null
        await("the next screen") { shadowOf(live.get()).nextStartedActivity?.also { started = it } != null }
        val opened = started!!.getParcelableExtra<BroadcastReceiveInput>("input")!!
        assertEquals(BroadcastReceiveActivity::class.java.name, started!!.component?.className)
        assertEquals("resv0002", opened.urlToken)
        assertEquals(StatusKind.Reservation, opened.initialBroadcastStatus)
        assertEquals("owner01", opened.ownerCode)
        // The stock's code, which the live screen loads the courses and blocked users by, not its name.
        assertEquals("owner01", opened.stockCode)
    }

    @Test
    fun aFanWatchesALiveBroadcastAndPostsAComment() {
        openLive()
        await("the title") { text(R.id.broadcast_receive_title) == "Live talk" }
        assertEquals("Owner One", text(R.id.broadcast_receive_owner))
        // The count is of the others in the channel.
        await("the channel joined") { text(R.id.broadcast_receive_member_count) == "0" }

        val commentInput = live.get().findViewById<EditText>(R.id.broadcast_receive_comment_input)
        commentInput.setText("Hello from the fan")
        live.get().findViewById<Button>(R.id.broadcast_receive_send).performClick()
        await("the comment shown") { text(R.id.broadcast_receive_comments).endsWith(": Hello from the fan") }
        await("the input cleared") { commentInput.text.isEmpty() }

        val (stored, _) = runBlocking { BroadcastRepository(signedInApi()).getBroadcastComments("owner01", "live0001", true, false) }
        assertEquals("Hello from the fan", stored.first().body)
    }

    @Test
    fun aLinkToTheLiveBroadcastOpensItThroughTheTabsAndItTakesComments() {
        val link = "bitfan://broadcasting?lorderio_subdomain_name=owner01&broadcasting_url_token=live0001&feed_owner_code=owner01"
        val tabs = startedFrom(openLink(link) as SplashActivity) as TabActivity
        // The link is followed once the notification permission is answered.
        tabs.onRequestPermissionsResult(100, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        var intent: Intent? = null
        await("the live screen") {
            shadowOf(tabs).nextStartedActivity?.takeIf { it.component?.className == BroadcastReceiveActivity::class.java.name }?.also { intent = it } != null
        }
        assertEquals("owner01", intent!!.getParcelableExtra<BroadcastReceiveInput>("input")!!.subdomain)
        live = Robolectric.buildActivity(BroadcastReceiveActivity::class.java, intent).setup()
        await("the title") { text(R.id.broadcast_receive_title) == "Live talk" }
        await("the channel joined") { text(R.id.broadcast_receive_member_count) == "0" }

        live.get().findViewById<EditText>(R.id.broadcast_receive_comment_input).setText("Hello from the link")
        live.get().findViewById<Button>(R.id.broadcast_receive_send).performClick()
        await("the comment shown") { text(R.id.broadcast_receive_comments).endsWith(": Hello from the link") }
    }

    @Test
    fun aBroadcastOpenedMutedPlaysNoSoundOnceJoined() {
        val viewModel = openLive(liveInput.copy(isMute = true))
        await("the join") { viewModel.joinSuccessEvent.value != null }
        assertTrue(viewModel.getRtcEngine()!!.isRemoteAudioMuted)
    }

    @Test
    fun theChannelHidesSoftBannedCommentersAndTheOwnersFinishClosesTheLiveScreen() {
        server.state.table("stock_blocks").insert("stock_code" to "stock01", "block_user_id" to 3L)
        val viewModel = openLive()
        await("the channel joined") { text(R.id.broadcast_receive_member_count) == "0" }

        // The owner's app joins the channel (one other member now): the stock soft-banned user 3, so the fan's
        // screen drops that comment and shows the owner's; then the owner ends the broadcast.
        val (owner, channel) = joinAs("owner", "live0001")
        await("the owner counted") { text(R.id.broadcast_receive_member_count) == "1" }
        runBlocking {
            owner.sendMessage(channel, BroadcastRtmMessage.CommentOrTip(BroadcastRtmMessage.Account(3, "Banned"), "spam").toJson())
            owner.sendMessage(channel, BroadcastRtmMessage.CommentOrTip(BroadcastRtmMessage.Account(2, "Owner One"), "Thanks for watching", true).toJson())
        }
        await("the owner's comment") { text(R.id.broadcast_receive_comments).endsWith(": Thanks for watching") }
        assertTrue(!text(R.id.broadcast_receive_comments).contains("spam"))

        runBlocking { owner.sendMessage(channel, BroadcastRtmMessage.Finish.create().toJson()) }
        await("the screen closing") { live.get().isFinishing }
        assertEquals(BroadcastViewModel.StopReason.StreamingFinish, viewModel.stopEvent.value)
        channel.leave(null)
        owner.logout(null)
    }

    private fun awaitSheet(kind: String): View {
        lateinit var view: View
        await(kind) {
            // The screen sees the answer through its view model's 10 ms status poll: the clock moves on.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val sheet = live.get().supportFragmentManager.findFragmentByTag("enquete")
            sheet?.takeIf { it.javaClass.simpleName == kind }?.view?.also { view = it } != null
        }
        return view
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun aFanAnswersTheEnqueteAndSeesItsSummary() {
        val viewModel = openLive()

        // The voting sheet asks the question with a button a choice; tapping the first answers it.
        val voting = awaitSheet("EnqueteBottomSheet")
        assertTrue(texts(voting).contains("Which song next?"))
        voting.findViewById<ViewGroup>(R.id.view_broadcast_layout_list).getChildAt(0).performClick()

        // Once answered, the summary sheet shows each choice's share of the answers.
        val summary = awaitSheet("EnqueteSummarySheet")
        assertEquals(1L, viewModel.getBroadcastListener()!!.enquete.choiceId)
        assertEquals(listOf("50%", "50%", "0%"), texts(summary).filter { it.endsWith("%") })
    }
}

/** Another app, signed in to RTM as [who] (its token and terminal named after it), in the broadcast's channel [urlToken]. */
internal fun joinAs(who: String, urlToken: String): Pair<RtmClient, RtmChannel> = runBlocking {
    val client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), AgoraSettingProvider().appId, RtmClientAdapter())
    client.loginSuspend("$who-token", "$who-terminal")
    client to client.createChannel(urlToken, object : RtmChannelObserver {
        override fun onMessageReceived(message: RtmMessage, member: RtmChannelMember) {}
    }).also { it.join() }
}
