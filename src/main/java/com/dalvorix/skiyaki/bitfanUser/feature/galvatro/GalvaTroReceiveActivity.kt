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
 * A fan's talk (talk_screen): [GalvaTroViewModel] joins the event's channel with the fan's
 * camera and microphone, shows the wait countdown and the talk timer, and ends with the talk.
 */
class GalvaTroReceiveActivity : Hilt_GalvaTroReceiveBaseActivity() {
    lateinit var assistedFactory: GalvaTroViewModel.AssistedFactory
    lateinit var flavorProvider: AuthState
    lateinit var userAppModel: OwnerLorderioState

    private val input: GalvaTroViewModel.Input
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_INPUT, GalvaTroViewModel.Input::class.java)!!

    private val viewModel: GalvaTroViewModel by viewModels {
        GalvaTroViewModel.provideFactory(assistedFactory, input)
    }
    private lateinit var binding: TalkScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TalkScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener { viewModel.leaveChannel() }
        viewModel.getEndFlow().observe(this) { finish() }
        viewModel.getSchedule()?.let { binding.waitCountdownText.setTalk(it) }
        viewModel.initialize(this)
        viewModel.joinChannel()
    }

    companion object {
        private const val EXTRA_INPUT = "galvatro_input"

        fun createIntent(context: Context, key: GalvaTroEventKey, eventId: Long, userId: Long): Intent =
            Intent(context, GalvaTroReceiveActivity::class.java)
                .putExtra(EXTRA_INPUT, GalvaTroViewModel.Input(key, eventId, userId, true, true, null))
    }
}
