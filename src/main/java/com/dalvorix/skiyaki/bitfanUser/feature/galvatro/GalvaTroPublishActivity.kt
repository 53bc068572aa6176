/*
 * Hosts a fan's live talk for one ticket. The required Input comes from the intent and goes into
 * the view model through the assisted factory. onCreate subscribes to the view model's clock,
 * phase, quality, error and finish streams, wires the mute and back handling, and then calls
 * start. onPhase updates the status text, and on the End phase it may open the photo screen before
 * finishing. onDestroy leaves the channel only when the activity is really finishing.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import app.account.api.OwnerLorderioState
import app.contract.AuthState
import app.talk.TalkPhase
import app.talk.binding.TalkBinding
import galvatro.GalvaTroTicket

/**
 * A fan's talk (talk) for one ticket: [GalvaTroPublishViewModel] loads the ticket's event, publishes
 * the camera and joins the talk's channel a minute before the talk; the screen shows the phase, the
 * wait countdown and the talk timer, and mute switches the microphone. Back during the talk finishes it; at the end the snapshot photo
 * opens when the talk took one.
 */
internal class GalvaTroPublishActivity : GalvaTroPublishActivityBase() {
    /**
     * Used only inside the view model factory, so it must be set before the view model is first
     * accessed.
     */
    lateinit var assistedFactory: GalvaTroPublishViewModel.AssistedFactory
    lateinit var flavorProvider: AuthState
    lateinit var userAppModel: OwnerLorderioState

    /**
     * The non-null assertion means the intent must carry an Input; createIntent always puts one.
     */
    private val input: GalvaTroPublishViewModel.Input
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_INPUT, GalvaTroPublishViewModel.Input::class.java)!!

    private val viewModel: GalvaTroPublishViewModel by viewModels {
        GalvaTroPublishViewModel.provideFactory(assistedFactory, input)
    }
    private lateinit var binding: TalkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TalkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvFullname.text = userAppModel.userName
        // Each tick of the talk's clock updates the countdowns.
        viewModel.joinedEvent.observe(this) {
            // Until the view model has a room snapshot, the ticks change nothing on screen.
            val ticket = viewModel.roomState ?: return@observe
            binding.tvWaitCountdown.setTalk(ticket)
            binding.timerText.setTalk(ticket)
            binding.snapshotText.setTalk(ticket)
        }
        viewModel.videoEvent.observe(this) { onPhase(it) }
        viewModel.connectionEvent.observe(this) { binding.tvConnectionQuality.setConnectionState(it) }
        // Each pair is the message and whether closing the dialog should also finish the screen.
        viewModel.ticketErrorEvent.observe(this) { (message, close) -> showNetworkErrorDialog(message) { if (close) finish() } }
        viewModel.audioEvent.observe(this) { (message, close) -> showNetworkErrorDialog(message) { if (close) finish() } }
        viewModel.finishedEvent.observe(this) { finish() }
        // The user's microphone switch; the microphone is live only while talking.
        binding.ivMute.setOnClickListener {
            viewModel.statusReporter.toggleMicrophone()
            // The button is shown as selected while the microphone is not selected, so the
            // selected state means muted.
            binding.ivMute.isSelected = !viewModel.statusReporter.isMicrophoneSelected()
        }
        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // replaces the default back behaviour for the whole screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // During the talk the server is told that the user finished it; otherwise the screen just leaves.
                if (viewModel.roomState?.phase?.isTalk == true) viewModel.waitForFinish() else finish()
            }
        })
        // Called after every observer is attached, so events from the start sequence reach the
        // screen.
        viewModel.start(this)
    }

    /**
     * An End phase finishes the screen even when no photo is opened; the photo screen gets the
     * same ticket that this talk used.
     */
    private fun onPhase(phase: TalkPhase) {
        binding.tvStatus.text = phase.label
        if (phase is TalkPhase.End) {
            if (phase.executePhoto) startActivity(GalvaTroPhotoActivity.createIntent(this, input.ticket))
            finish()
        }
    }

    override fun onDestroy() {
        // A destroy caused by a configuration change is not finishing, so the channel is kept;
        // leaveChannel2 ignores repeat calls anyway.
        if (isFinishing) viewModel.leaveChannel2()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_INPUT = "galvatro_input"

        /**
         * Camera and microphone setting both start enabled, and there is no demo event.
         */
        fun createIntent(context: Context, ticket: GalvaTroTicket, userId: Long): Intent =
            Intent(context, GalvaTroPublishActivity::class.java)
                .putExtra(EXTRA_INPUT, GalvaTroPublishViewModel.Input(ticket, userId, true, true, null))
    }
}
