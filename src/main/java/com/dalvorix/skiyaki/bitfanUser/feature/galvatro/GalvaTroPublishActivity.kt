package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import app.account.api.OwnerLorderioState
import app.contract.AuthState
import app.talk.binding.TalkBinding

/**
 * The owner's side of a talk (talk): [GalvaTroPublishViewModel] joins the event's channel and
 * publishes the camera; its close event ends the screen.
 */
internal class GalvaTroPublishActivity : GalvaTroPublishActivityBase() {
    lateinit var assistedFactory: GalvaTroPublishViewModel.AssistedFactory
    lateinit var flavorProvider: AuthState
    lateinit var userAppModel: OwnerLorderioState

    private val input: GalvaTroViewModel.Input
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_INPUT, GalvaTroViewModel.Input::class.java)!!

    private val viewModel: GalvaTroPublishViewModel by viewModels {
        GalvaTroPublishViewModel.provideFactory(assistedFactory, input)
    }
    private lateinit var binding: TalkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TalkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvFullname.text = userAppModel.userName
        viewModel.start(this)
    }

    companion object {
        private const val EXTRA_INPUT = "galvatro_input"

        fun createIntent(context: Context, key: galvatro.GalvaTroEventKey, eventId: Long): Intent =
            Intent(context, GalvaTroPublishActivity::class.java)
                .putExtra(EXTRA_INPUT, GalvaTroViewModel.Input(key, eventId, 0L, true, true, null))
    }
}
