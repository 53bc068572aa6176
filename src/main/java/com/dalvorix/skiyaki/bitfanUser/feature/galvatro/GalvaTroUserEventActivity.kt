/*
 * Shows one ticket's event and gates entry into its talk: the activity reads the ticket from its
 * intent, lets the view model load the event, and re-derives the enter button from the latest
 * loaded event on every poll. A tap is handled here when the event is not open. Otherwise the view
 * model checks the user's earlier tickets, and its answer arrives on resultChannel, which either
 * shows a locked toast or opens the publish screen.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import app.account.api.OwnerLorderioState
import app.talk.binding.TalkDetailBinding
import app.talk2.util.format
import app.talk2.util.title
import app.ui.extensions.formatDateLabel
import galvatro.GalvaTroEvent
import galvatro.GalvaTroTicket

/**
 * A fan's event (talk_detail) for one ticket: [GalvaTroUserEventViewModel] loads it and polls; on
 * each poll the enter button follows the event's status; entering sends the view model's request,
 * which opens the talk unless a talk of an earlier ticket of the user is still to come; a finished
 * event opens its photo when it took one.
 */
internal class GalvaTroUserEventActivity : Hilt_GalvaTroUserEventBaseActivity() {
    lateinit var assistedFactory: GalvaTroUserEventViewModel.AssistedFactory
    lateinit var userAppModel: OwnerLorderioState

    /**
     * A missing extra falls back to GalvaTroTicket.empty instead of failing, so the view model
     * always gets a ticket.
     */
    private val ticket: GalvaTroTicket
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_TICKET, GalvaTroTicket::class.java) ?: GalvaTroTicket.empty

    private val viewModel: GalvaTroUserEventViewModel by viewModels {
        GalvaTroUserEventViewModel.provideFactory(assistedFactory, ticket)
    }
    private lateinit var binding: TalkDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TalkDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.eventChannel.observe(this) { bindEvent(it) }
        // Before the first event has loaded, currentEvent is null and a poll changes nothing.
        viewModel.pollChannel.observe(this) { viewModel.currentEvent?.let(::bindEnterButton) }
        viewModel.loadingChannel.observe(this) { if (it == true) showDefaultProgress() else dismissProgress() }
        // A null message is shown as an empty string.
        viewModel.errorChannel.observe(this) { showNetworkErrorDialog(it.orEmpty()) }
        viewModel.resultChannel.observe(this) { onEnterChecked(it) }
        binding.enterButton.setOnClickListener { onEnter() }
        binding.backIcon.setOnClickListener { finish() }
        // Started after the observers above, so the first event and any error reach them.
        viewModel.loadTicket()
    }

    private fun bindEvent(event: GalvaTroEvent) {
        binding.titleText.text = event.name
        binding.eventNameText.text = event.owner.nickname
        binding.eventNoteText.text = event.sanitizedDescription
        binding.ticketText.text = event.ticketNumber
        // The event's day and hours, and the holder's own talk: its day, its start and length.
        binding.eventDateText.text = event.startDate.formatDateLabel(this)
        // Times use H:mm, so an event from 9:05 to 10:30 reads 9:05〜10:30.
        binding.eventTimeText.text = "${event.startDate.formatAs("H:mm")}〜${event.endDate.formatAs("H:mm")}"
        binding.scheduleText.text = "${event.startDate.format()}〜"
        binding.dateText.text = event.talkStartDate.formatDateLabel(this)
        binding.talkTimeText.text = "${title(event)}〜(${format(event.talkSec, this)})"
        bindEnterButton(event)
    }

    private fun bindEnterButton(event: GalvaTroEvent) {
        val status = event.status
        // The button gets the status, whether that status allows entering, and whether this user
        // is banned from the event.
        binding.enterButton.bindState(status, status.isEnterable(), event.isBanned(userAppModel.user.id))
    }

    private fun onEnter() {
        // Taps made before the event has loaded are ignored.
        val event = viewModel.currentEvent ?: return
        if (!event.status.isOpen()) {
            // A closed event without a photo leaves the tap with no effect.
            if (event.isPhotoAvailable) startActivity(GalvaTroPhotoActivity.createIntent(this, ticket))
            return
        }
        // The use case compares the talks' users with this id.
        viewModel.sendRequest(userAppModel.user.id)
    }

    /** With a talk of an earlier ticket of this user still to come, this one stays locked; else the talk opens. */
    private fun onEnterChecked(hasEarlierTalk: Boolean) {
        if (hasEarlierTalk) {
            Toast.makeText(this, app.galvatro.StringIds.enterLocked, Toast.LENGTH_SHORT).show()
            return
        }
        // The same ticket and user id are handed to the publish screen.
        startActivity(GalvaTroPublishActivity.createIntent(this, ticket, userAppModel.user.id))
    }

    companion object {
        private const val EXTRA_TICKET = "galvatro_ticket"

        fun createIntent(context: Context, ticket: GalvaTroTicket): Intent =
            Intent(context, GalvaTroUserEventActivity::class.java).putExtra(EXTRA_TICKET, ticket)
    }
}
