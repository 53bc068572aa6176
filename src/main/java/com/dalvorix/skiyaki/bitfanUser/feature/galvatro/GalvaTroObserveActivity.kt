/*
 * Builds GalvaTroObserveViewModel from the intent's Input with the signed-in user's id, and starts
 * joining at once. It renders the view model's events: progress, error dialogs, connection
 * quality, the name and timers after joining, and the talk phase. The ban button works only while
 * the session is in a Talk state. Tapping it opens BanUserDialog for the talking user, and the
 * dialog's result comes back through onUserBanned. The channel is left on every destroy, not only
 * on finish.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import app.account.api.OwnerLorderioState
import app.contract.AuthState
import app.dialog3.BanUserDialog
import app.talk.TalkState
import app.talk.binding.GalvaTroBinding
import galvatro.GalvaTroEventKey

/**
 * Watching an event's talks (personal_talk): [GalvaTroObserveViewModel] joins the channel without
 * publishing and follows the talk's phases; the ban button asks through [BanUserDialog] to ban the
 * user who is talking, and its Ban bans them.
 */
internal class GalvaTroObserveActivity : GalvaTroObserveActivityBase(), BanUserDialog.BanListener {
    lateinit var assistedFactory: GalvaTroObserveViewModel.AssistedFactory
    lateinit var flavorProvider: AuthState
    lateinit var userAppModel: OwnerLorderioState

    /**
     * Rebuilt on every read. userId is always replaced with userAppModel.userId, whatever the
     * intent held.
     */
    private val input: GalvaTroObserveViewModel.Input
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_INPUT, GalvaTroObserveViewModel.Input::class.java)!!
            .copy(userId = userAppModel.userId)

    private val viewModel: GalvaTroObserveViewModel by viewModels {
        GalvaTroObserveViewModel.provideFactory(assistedFactory, input)
    }
    private lateinit var binding: GalvaTroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalvaTroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.loadingEvent.observe(this) { if (it == true) showDefaultProgress() else dismissProgress() }
        // When close is true, the screen finishes from the dialog's callback; otherwise it stays
        // open.
        viewModel.errorEvent.observe(this) { (message, close) -> showNetworkErrorDialog(message) { if (close) finish() } }
        viewModel.agoraErrorEvent.observe(this) { (message, close) -> showNetworkErrorDialog(message) { if (close) finish() } }
        viewModel.connectionQualityEvent.observe(this) { binding.connectionQualityText.setConnectionState(it) }
        viewModel.joinSuccessEvent.observe(this) {
            // Nothing is bound until the view model has a session. The name comes from currentCall
            // and may be null.
            val schedule = viewModel.session ?: return@observe
            binding.nameText.text = viewModel.currentCall?.name
            binding.talkTimerText.setTalk(schedule)
            binding.waitCountdownText.setTalk(schedule)
            binding.ownerWaitTimerText.setTalk(schedule)
        }
        viewModel.sessionStateEvent.observe(this) { state ->
            binding.statusText.text = state.label
            binding.banButton.isEnabled = state is TalkState.Talk
        }
        viewModel.logEvent.observe(this) { binding.infoText.text = it }
        viewModel.messageEvent.observe(this) { Toast.makeText(this, getString(app.galvatro.StringIds.banSucceeded), Toast.LENGTH_SHORT).show() }
        // Disabled until the first state arrives, so an early tap cannot reach the dialog.
        binding.banButton.isEnabled = false
        binding.banButton.setOnClickListener {
            // The state is checked again at tap time, so a talk that has ended meanwhile opens
            // nothing.
            val talk = viewModel.session?.state as? TalkState.Talk ?: return@setOnClickListener
            BanUserDialog.newInstance(talk.content.user).show(supportFragmentManager, null)
        }
        viewModel.startJoin(this)
    }

    /**
     * The banned user's id is handed straight to joinChannel.
     */
    override fun onUserBanned(userId: Long) {
        viewModel.joinChannel(this, userId)
    }

    override fun onDestroy() {
        viewModel.leaveChannel3()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_INPUT = "galvatro_input"

        /**
         * Only the key and event id come from the caller; the Input's other two slots are filled
         * with 0L and null.
         */
        fun createIntent(context: Context, key: GalvaTroEventKey, eventId: Long): Intent =
            Intent(context, GalvaTroObserveActivity::class.java)
                .putExtra(EXTRA_INPUT, GalvaTroObserveViewModel.Input(key, eventId, 0L, null))
    }
}
