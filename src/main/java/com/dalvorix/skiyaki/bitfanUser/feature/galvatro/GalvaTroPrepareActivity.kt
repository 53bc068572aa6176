/*
 * Runs the camera and microphone check before a talk, with an optional talk input taken from the
 * intent. onCreate subscribes to the view model's loading, error, engine error and line quality
 * streams, then calls prepare. Only after that does it give the local video container the engine,
 * the engine manager and the current camera and microphone state. onDestroy releases the view
 * model before the activity is torn down.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import app.account.api.OwnerLorderioState
import app.talk.GalvaTroPrepareInput
import app.talk.binding.PrepareBinding
import app.talk.VideoLayoutInput
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

/**
 * The camera and microphone check (prepare): [GalvaTroPrepareViewModel] starts the engine's preview,
 * the line probe and the microphone reading; with a talk to prepare for it loads the talk too.
 * The call button ends the check.
 */
internal class GalvaTroPrepareActivity : GalvaTroPrepareActivityBase() {
    lateinit var userAppModel: OwnerLorderioState

    /**
     * Built with the default factory, unlike the other talk screens, which pass their input
     * through an assisted factory.
     */
    private val viewModel: GalvaTroPrepareViewModel by viewModels()
    private lateinit var binding: PrepareBinding

    /**
     * Null when the screen was opened with the one-argument createIntent, and prepare then
     * receives null.
     */
    private val input: GalvaTroPrepareInput?
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_INPUT, GalvaTroPrepareInput::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrepareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvFullname.text = userAppModel.userName
        viewModel.loadingState.observe(this) { if (it == true) showDefaultProgress() else dismissProgress() }
        viewModel.errorState.observe(this) { showNetworkErrorDialog(it) }
        // Unlike ordinary errors, engine errors give the dialog a callback that finishes the
        // screen.
        viewModel.engineErrorState.observe(this) { showNetworkErrorDialog(it) { finish() } }
        viewModel.connectionQuality.observe(this) { binding.tvConnectionQuality.setConnectionState(it) }
        binding.btnCall.setOnClickListener { finish() }
        // Called before the video container reads viewModel.engine, engineManager and the camera
        // and microphone state below.
        viewModel.prepare(this, input)
        // The third argument is the mute flag, so it is the negation of the microphone selection;
        // the user is built with an empty third field.
        binding.localVideoContainer.setUserState(
            RelatedUser(userAppModel.userId, userAppModel.userName, ""),
            viewModel.engineManager.isCameraEnabled(),
            !viewModel.engineManager.isMicrophoneSelected()
        )
        binding.localVideoContainer.showVideo(VideoLayoutInput(this, viewModel.engine, viewModel.engineManager, this))
    }

    override fun onDestroy() {
        // Release runs before super.onDestroy, while the view model is still in use by this
        // screen.
        viewModel.release()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_INPUT = "galvatro_prepare_input"

        /**
         * Without an input the view model's prepare receives null.
         */
        fun createIntent(context: Context): Intent = Intent(context, GalvaTroPrepareActivity::class.java)

        fun createIntent(context: Context, input: GalvaTroPrepareInput): Intent =
            createIntent(context).putExtra(EXTRA_INPUT, input)
    }
}
