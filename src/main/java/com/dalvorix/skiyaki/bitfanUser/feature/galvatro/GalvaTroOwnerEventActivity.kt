/*
 * Shows one event, given its key and id. The view model loads the event on every creation, and
 * eventState binds its texts and the enter button's modes. Each tick re-applies the latest status,
 * so the button follows the event as time passes without a reload. Enter routes by role: the
 * publisher goes to GalvaTroReceiveActivity with the user's id, an observer to
 * GalvaTroObserveActivity.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import app.account.api.OwnerLorderioState
import app.talk.binding.OwnerEventBinding
import galvatro.GalvaTroEvent
import galvatro.GalvaTroEventKey

/**
 * One of the owner's events (owner_event): [GalvaTroOwnerEventViewModel] loads it and ticks; the
 * enter button follows the event's status and opens the talk, or for a guest the watching screen.
 */
internal class GalvaTroOwnerEventActivity : GalvaTroOwnerEventActivityBase() {
    lateinit var assistedFactory: GalvaTroOwnerEventViewModel.AssistedFactory
    lateinit var userAppModel: OwnerLorderioState

    /**
     * A missing key falls back to GalvaTroEventKey.empty() instead of throwing, and a missing id
     * becomes 0.
     */
    private val eventKey: GalvaTroEventKey
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_KEY, GalvaTroEventKey::class.java) ?: GalvaTroEventKey.empty()

    private val viewModel: GalvaTroOwnerEventViewModel by viewModels {
        GalvaTroOwnerEventViewModel.provideFactory(assistedFactory, eventKey, intent.getLongExtra(EXTRA_EVENT_ID, 0L))
    }
    private lateinit var binding: OwnerEventBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OwnerEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.eventState.observe(this) { bindEvent(it) }
        // Ticks that arrive before the event has loaded do nothing.
        viewModel.tick.observe(this) { viewModel.event?.let { binding.enterButton.setState(it.status) } }
        viewModel.loading.observe(this) { if (it == true) showDefaultProgress() else dismissProgress() }
        viewModel.error.observe(this) { showNetworkErrorDialog(it) }
        binding.enterButton.setOnClickListener { onEnter() }
        // Unlike the list screen, this loads on every creation, including after a rotation.
        viewModel.loadEvent()
    }

    /** The event's speaker enters its talk; a guest watches it. */
    private fun onEnter() {
        val event = viewModel.event ?: return
        // A user who is both publisher and observer enters as publisher; one who is neither gets
        // no action.
        when {
            event.isPublisher -> startActivity(GalvaTroReceiveActivity.createIntent(this, eventKey, event.eventId, userAppModel.userId))
            event.isObserver -> startActivity(GalvaTroObserveActivity.createIntent(this, eventKey, event.eventId))
        }
    }

    private fun bindEvent(event: GalvaTroEvent) {
        binding.titleText.text = event.name
        binding.descriptionText.text = event.sanitizedDescription
        binding.hostText.text = event.owner.nickname
        // The third mode flag tells whether the event has any contents.
        binding.enterButton.setModes(event.isPublisher, event.isObserver, event.contents.isNotEmpty())
        binding.enterButton.setState(event.status)
    }

    companion object {
        private const val EXTRA_KEY = "galvatro_event_key"
        private const val EXTRA_EVENT_ID = "galvatro_event_id"

        fun createIntent(context: Context, key: GalvaTroEventKey, eventId: Long): Intent =
            Intent(context, GalvaTroOwnerEventActivity::class.java)
                .putExtra(EXTRA_KEY, key)
                .putExtra(EXTRA_EVENT_ID, eventId)
    }
}
