package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import account.OwnerFanclubEntity
import app.talk.binding.PrepareBinding
import galvatro.GalvaTroEventKey
import model.JoinInput

/**
 * The camera and microphone check before a talk (prepare): [GalvaTroPrepareViewModel] starts the
 * engine's preview, probe and recording; the call button goes on to publish the event's talk.
 */
internal class GalvaTroPrepareActivity : GalvaTroPrepareActivityBase() {
    lateinit var userAppModel: OwnerFanclubEntity

    private val viewModel: GalvaTroPrepareViewModel by viewModels()
    private lateinit var binding: PrepareBinding

    private val eventKey: GalvaTroEventKey?
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_KEY, GalvaTroEventKey::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrepareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.errorState.observe(this) { showNetworkErrorDialog(it.toString()) }
        binding.btnCall.setOnClickListener {
            val key = eventKey ?: return@setOnClickListener finish()
            viewModel.release()
            startActivity(GalvaTroPublishActivity.createIntent(this, key, intent.getLongExtra(EXTRA_EVENT_ID, 0L)))
            finish()
        }
        viewModel.prepare(this, JoinInput(eventKey != null))
        binding.localVideoContainer.bind(viewModel.engine, this)
    }

    override fun onDestroy() {
        viewModel.release()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_KEY = "galvatro_event_key"
        private const val EXTRA_EVENT_ID = "galvatro_event_id"

        fun createIntent(context: Context): Intent = Intent(context, GalvaTroPrepareActivity::class.java)

        fun createIntent(context: Context, key: GalvaTroEventKey, eventId: Long): Intent =
            createIntent(context).putExtra(EXTRA_KEY, key).putExtra(EXTRA_EVENT_ID, eventId)
    }
}
