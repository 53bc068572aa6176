/*
 * Shows a talk's snapshot photo for the ticket carried in the launching intent. The ticket reaches
 * the view model through its assisted factory. onCreate attaches observers for the event, loading,
 * error and saved uri before it calls fetchEvent. The event fills three image views. Tapping the
 * card renders it to a bitmap and passes it to saveImage, whose result comes back through the uri
 * stream.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.drawToBitmap
import app.account.api.OwnerLorderioState
import app.talk.binding.CardImageBinding
import galvatro.GalvaTroTicket

/**
 * The snapshot photo of a finished talk (card_image): [GalvaTroPhotoViewModel] fetches the event,
 * the owner's and the fan's photos are shown, and tapping the photo saves it.
 */
internal class GalvaTroPhotoActivity : GalvaTroPhotoActivityBase() {
    /**
     * Read when the view model is first created, so it must be assigned before that first access.
     */
    lateinit var assistedFactory: GalvaTroPhotoViewModel.AssistedFactory
    lateinit var userAppModel: OwnerLorderioState

    /**
     * Reads the intent on every access and falls back to GalvaTroTicket.empty when the extra is
     * missing, so the factory always gets a non-null ticket.
     */
    private val ticket: GalvaTroTicket
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_TICKET, GalvaTroTicket::class.java) ?: GalvaTroTicket.empty

    /**
     * The factory lambda runs only when the view model is first created, which is the only time
     * the ticket is read for it.
     */
    private val viewModel: GalvaTroPhotoViewModel by viewModels {
        GalvaTroPhotoViewModel.provideFactory(assistedFactory, ticket)
    }
    private lateinit var binding: CardImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardImageBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // The event's arrival ends the loading (the view model clears it only on failure).
        viewModel.event.observe(this) { event ->
            dismissProgress()
            binding.mainImage.load(event.ownerPhoto, lifecycleOwner = this)
            binding.userImage.load(event.userPhoto, lifecycleOwner = this)
            binding.backgroundImage.load(event.image, lifecycleOwner = this)
        }
        // Only a true value shows the progress; false and null both dismiss it.
        viewModel.loading.observe(this) { if (it == true) showDefaultProgress() else dismissProgress() }
        // A null error message is shown as an empty string.
        viewModel.error.observe(this) { showNetworkErrorDialog(it.orEmpty()) }
        // An empty uri is a failed save.
        viewModel.uri.observe(this) { if (it == android.net.Uri.EMPTY) showNetworkErrorDialog() }
        binding.closeButton.setOnClickListener { finish() }
        // The card is drawn at tap time, so the saved bitmap holds whatever the three images show
        // at that moment.
        binding.imageCard.setOnClickListener { viewModel.saveImage(this, binding.imageCard.drawToBitmap()) }
        viewModel.fetchEvent()
    }

    companion object {
        private const val EXTRA_TICKET = "galvatro_ticket"

        /**
         * Stores the ticket under the same key that the ticket getter reads.
         */
        fun createIntent(context: Context, ticket: GalvaTroTicket): Intent =
            Intent(context, GalvaTroPhotoActivity::class.java).putExtra(EXTRA_TICKET, ticket)
    }
}
