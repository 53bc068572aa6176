package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import app.account.api.OwnerLorderioState
import app.contract.AuthState
import app.talk.binding.GalvaTroBinding
import galvatro.GalvaTroEventKey

/**
 * Watching an event's talks (personal_talk): [GalvaTroObserveViewModel] joins the channel without
 * publishing; its errors end the screen.
 */
internal class GalvaTroObserveActivity : GalvaTroObserveActivityBase() {
    lateinit var assistedFactory: GalvaTroObserveViewModel.AssistedFactory
    lateinit var flavorProvider: AuthState
    lateinit var userAppModel: OwnerLorderioState

    private val input: GalvaTroObserveViewModel.Input
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_INPUT, GalvaTroObserveViewModel.Input::class.java)!!

    private val viewModel: GalvaTroObserveViewModel by viewModels {
        GalvaTroObserveViewModel.provideFactory(assistedFactory, input)
    }
    private lateinit var binding: GalvaTroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalvaTroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.loadingEvent.observe(this) { if (it == true) showDefaultProgress() else dismissProgress() }
        viewModel.errorEvent.observe(this) { (message, _) -> showNetworkErrorDialog(message) { finish() } }
        viewModel.startJoin(this)
    }

    override fun onDestroy() {
        viewModel.leaveChannel3()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_INPUT = "galvatro_input"

        fun createIntent(context: Context, key: GalvaTroEventKey, eventId: Long): Intent =
            Intent(context, GalvaTroObserveActivity::class.java)
                .putExtra(EXTRA_INPUT, GalvaTroObserveViewModel.Input(key, eventId, 0L, null))
    }
}
