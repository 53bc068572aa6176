/*
 * Runs a viewer's live broadcast screen. The intent's input builds BroadcastViewModel through its
 * assisted factory, and loadStreamInfo fetches the broadcast. Its initial-data event shows the
 * enquete and starts the RTC engine and then the RTM client. From then on the view model's events
 * drive the screen: the comment list, the member count, errors as toasts, the owner's video
 * surface, and enquete sheets that swap as the vote state changes. Comments are trimmed and sent
 * through the view model, and the input is cleared only once the send is reported. The view model
 * is released only when the activity finishes.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.SurfaceView
import android.widget.FrameLayout
import io.agora.rtc2.video.VideoCanvas
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.DialogFragment
import broadcast.dialog.EnqueteBottomSheet
import broadcast.dialog.EnqueteListener
import broadcast.dialog.EnqueteSummarySheet
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.account2.ChatNavigator
import app.account2.NavigationHelper
import app.account2.PushMessageReceiverInfo
import app.account2.PushNotifier
import app.state.VideoState
import base.observeEvent
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput

/**
 * Watches a live broadcast: joins it through BroadcastViewModel (the RTC engine and the RTM
 * channel), shows its title, owner, viewers and the comments, and posts the viewer's comments.
 */
open class BroadcastReceiveActivity : BroadcastReceiveActivityBase(), EnqueteListener {

    companion object {
        private const val EXTRA_INPUT = "input"
        private const val ENQUETE_SHEET = "enquete"

        /**
         * Exposes the same intent builder as newIntent, reached as launcher.createIntent.
         */
        val launcher = Launcher

        fun newIntent(context: Context, data: BroadcastReceiveInput): Intent =
            Intent(context, BroadcastReceiveActivity::class.java).putExtra(EXTRA_INPUT, data)
    }

    object Launcher {
        fun createIntent(context: Context, data: BroadcastReceiveInput): Intent = newIntent(context, data)
    }

    lateinit var assistedFactory: BroadcastViewModel.AssistedFactory

    lateinit var launchActivityViewModelManager: ChatNavigator

    lateinit var pushMessageReceiverManagerFactory: NavigationHelper

    /**
     * Assigned once in onCreated from pushMessageReceiverManagerFactory. The banner callback given
     * to create forwards each push back into this instance.
     */
    private lateinit var pushMessageReceiverManager: PushNotifier

    /**
     * Read once, on first use, which is when the view-model factory needs it. A missing extra
     * throws.
     */
    @Suppress("DEPRECATION")
    private val input: BroadcastReceiveInput by lazy { intent.getParcelableExtra<BroadcastReceiveInput>(EXTRA_INPUT)!! }

    /**
     * The factory hands input to the view model at construction. Recreations reuse the stored view
     * model, so only the first construction reads the factory.
     */
    private val viewModel: BroadcastViewModel by viewModels { BroadcastViewModel.createFactory(assistedFactory, input) }

    override fun onCreated(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_broadcast_receive)
        val title = findViewById<TextView>(R.id.broadcast_receive_title)
        val memberCount = findViewById<TextView>(R.id.broadcast_receive_member_count)
        val comments = findViewById<TextView>(R.id.broadcast_receive_comments)
        val commentInput = findViewById<EditText>(R.id.broadcast_receive_comment_input)
        findViewById<TextView>(R.id.broadcast_receive_owner).text = input.ownerName
        // A push about another broadcast shows its banner here; tapping it opens that screen.
        pushMessageReceiverManager = pushMessageReceiverManagerFactory.create(
            PushMessageReceiverInfo.BroadcastReceive(findViewById<ConstraintLayout>(R.id.broadcast_receive_root), input.urlToken) {
                pushMessageReceiverManager.handlePushMessage(it)
            }
        )
        launchActivityViewModelManager.observeEvents()

        viewModel.initialDataEvent.observeEvent(this) { (broadcast, _, _) ->
            title.text = broadcast.title
            // Does nothing here until the view model has an enquete listener with a valid enquete.
            showEnquete()
            viewModel.initRtcEngine(this)
            viewModel.initRtmClient(this)
        }
        viewModel.getCommentRepository().comments.observe(this) { list ->
            comments.text = list.joinToString("\n") { "${it.user.nickname}: ${it.body}" }
        }
        viewModel.commentSentEvent.observeEvent(this) { commentInput.text.clear() }
        viewModel.memberCountEvent.observeEvent(this) { count -> memberCount.text = count.toString() }
        viewModel.errorEvent.observeEvent(this) { (error, _) -> showError(error.message) }
        viewModel.engineErrorEvent.observeEvent(this) { (error, _) -> showError(error.message) }
        viewModel.stopEvent.observeEvent(this) { finish() }
        viewModel.enqueteLoadedEvent.observeEvent(this) { showEnquete() }
        // Answering moves the enquete to Running: its counted summary is loaded then.
        viewModel.videoStateEvent.observe(this) { state ->
            if (state is VideoState.Running) viewModel.fetchStreamDetail() else showEnquete()
        }
        viewModel.enqueteRefreshedEvent.observeEvent(this) { showEnquete() }
        // The owner's stream shows once its sound starts or its video decodes; a landscape broadcast turns the screen.
        viewModel.retryEvent.observeEvent(this) { uid -> showOwnerVideo(uid) }
        viewModel.rtmLeaveEvent.observeEvent(this) { (uid, landscape) ->
            showOwnerVideo(uid)
            if (landscape) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        findViewById<Button>(R.id.broadcast_receive_send).setOnClickListener {
            // Whitespace-only input sends nothing; "  hi " is sent as "hi".
            val body = commentInput.text.toString().trim()
            if (body.isNotEmpty()) viewModel.sendComment(body)
        }

        // Only the first creation loads the stream. A recreated activity re-attaches to the live
        // view model and its connections.
        if (savedInstanceState == null) viewModel.loadStreamInfo()
    }

    /**
     * The enquete in its sheet: before answering the voting sheet, whose choice answers it; once
     * answered, the summary sheet with each choice's share of the answers. A newer sheet replaces
     * the one shown.
     */
    private fun showEnquete() {
        // Nothing shows until the view model has a listener and its enquete passes isValid.
        val timer = viewModel.getBroadcastListener() ?: return
        val enquete = timer.enquete.takeIf { it.isValid() } ?: return
        (supportFragmentManager.findFragmentByTag(ENQUETE_SHEET) as? DialogFragment)?.dismissAllowingStateLoss()
        val sheet = if (enquete.hasChoiceId()) {
            EnqueteSummarySheet.create().apply { setEnquete(enquete) }
        } else {
            // Only the voting sheet receives endDate and the listener's clock; the summary sheet
            // gets the enquete alone.
            EnqueteBottomSheet.create().apply { setEnquete(enquete, enquete.endDate, timer.getClock()) }
        }
        sheet.show(supportFragmentManager, ENQUETE_SHEET)
    }

    /**
     * Each call discards the previous surface and binds a fresh SurfaceView to uid. If
     * getRtcEngine returns null, the new surface stays in the container unbound.
     * RENDER_MODE_HIDDEN fills the view and crops what overflows.
     */
    private fun showOwnerVideo(uid: Int) {
        val container = findViewById<FrameLayout>(R.id.broadcast_receive_video)
        val surface = SurfaceView(this)
        container.removeAllViews()
        container.addView(surface)
        viewModel.getRtcEngine()?.setupRemoteVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    /**
     * The chosen id goes to reportPlaybackTime unchanged.
     */
    override fun onChoiceSelected(choiceId: Long) {
        viewModel.reportPlaybackTime(choiceId)
    }

    /**
     * A dismissed sheet leaves no state here; the next enquete event builds a fresh one.
     */
    override fun onDismissed() {}

    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Releasing only on a real finish keeps a rotation from tearing down the view model's
     * connections, which the surviving view model still owns.
     */
    override fun onDestroy() {
        if (isFinishing) viewModel.release()
        super.onDestroy()
    }
}
