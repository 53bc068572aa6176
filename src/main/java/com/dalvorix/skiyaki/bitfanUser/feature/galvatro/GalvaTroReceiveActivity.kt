/*
 * Runs a talk: the activity reads its Input from the launching intent, builds the view model from
 * it, binds each of the view model's streams to a view, and only then calls initialize, so no
 * early update is missed. Pressing close only asks the view model to leave the channel. The screen
 * finishes when the end stream fires, or when an error dialog that carries the close flag is
 * dismissed.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import app.account.api.OwnerLorderioState
import app.contract.AuthState
import app.talk.binding.TalkScreenBinding
import galvatro.GalvaTroEventKey

/**
 * The talk screen (talk_screen): [GalvaTroViewModel] loads the event's talk schedule and starts the
 * engine with the camera and microphone; the screen shows the schedule's state, the wait countdown
 * and the talk timer, and ends when the event ends or close is pressed.
 */
class GalvaTroReceiveActivity : Hilt_GalvaTroReceiveBaseActivity() {
    lateinit var assistedFactory: GalvaTroViewModel.AssistedFactory
    lateinit var flavorProvider: AuthState
    lateinit var userAppModel: OwnerLorderioState

    /**
     * The getter reads the intent on each access. The !! means the activity must be started with
     * the Input extra, which createIntent puts under EXTRA_INPUT.
     */
    private val input: GalvaTroViewModel.Input
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_INPUT, GalvaTroViewModel.Input::class.java)!!

    private val viewModel: GalvaTroViewModel by viewModels {
        GalvaTroViewModel.create(assistedFactory, input)
    }
    private lateinit var binding: TalkScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TalkScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener { viewModel.leaveChannel() }
        // Any value other than true, null included, hides the progress.
        viewModel.getDismissFlow().observe(this) { if (it == true) showDefaultProgress() else dismissProgress() }
        // The dialog closes the screen only when the pair's second value is true.
        viewModel.getConnectFlow().observe(this) { (message, close) -> showNetworkErrorDialog(message) { if (close) finish() } }
        viewModel.getSwitchFlow().observe(this) { (message, close) -> showNetworkErrorDialog(message) { if (close) finish() } }
        viewModel.getScreenFlow().observe(this) { binding.connectionQualityText.setConnectionState(it) }
        // The schedule exists once the event is loaded; each tick of its clock updates the timers.
        viewModel.getStatusFlow().observe(this) {
            val schedule = viewModel.getSchedule() ?: return@observe
            binding.talkTimerText.setTalk(schedule)
            binding.waitCountdownText.setTalk(schedule)
        }
        viewModel.getMuteFlow().observe(this) { binding.statusMessageText.text = it.label }
        viewModel.getEndFlow().observe(this) { finish() }
        // Called last, after every observer is registered.
        viewModel.initialize(this)
    }

    companion object {
        private const val EXTRA_INPUT = "galvatro_input"

        /**
         * Builds the intent this screen reads its Input from; both flags are set to true and the
         * last field is null.
         */
        fun createIntent(context: Context, key: GalvaTroEventKey, eventId: Long, userId: Long): Intent =
            Intent(context, GalvaTroReceiveActivity::class.java)
                .putExtra(EXTRA_INPUT, GalvaTroViewModel.Input(key, eventId, userId, true, true, null))
    }
}
