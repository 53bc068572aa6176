/*
 * Drives the screen that edits an existing broadcast reservation, identified by the URL token
 * carried in the launching intent. The view model is built from the injected assisted factory and
 * that intent data, and onCreated attaches observers and click handlers before asking it to load
 * the reservation. Each reservation emission fills every field, while later edits from bottom
 * sheets, dialogs and the image picker come back through the listener callbacks and are written
 * straight onto view model properties. Saving passes the current title text and switch state to
 * the view model, whose submit, error and busy streams then close the screen, show a dialog or
 * toggle the loading transition.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.launch
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.common.extras.IntentExtras
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditReservationViewModel.InputData
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import contract.ImagePickContract
import core.coerceNonNegative
import core.observeNonNull
import core.orDefault
import databinding.ActivityBroadcastEditReservationBinding
import app.dialogs.DateTimePicker
import app.dialogs.SingleChoiceDialog
import app.broadcast.BroadcastPlatform
import event.observeAll
import ext.activityContext
import ext.animateContentLayout
import ext.bindingLazy
import ext.getAllDisclosureScopes
import ext.getDisclosureTextCompact
import ext.getPlainText
import ext.navigateToActivity as navigate
import ext.safelyEndTransition
import ext.setClickAction
import javax.inject.Inject
import app.account.api.OwnerLorderioState
import extensions.showMessageDialog
import ui.platformLabel
import ui.setClickOrShowToast
import uri.isEmptyUri

class BroadcastEditReservationActivity : BroadcastEditReservationComponentActivity(), BroadcastTitleListener,
    BroadcastValueCallback, BroadcastReceiveInjector2 {

    companion object {
        fun createIntent(context: Context, urlToken: String): Intent =
            Intent(context, BroadcastEditReservationActivity::class.java).apply {
                // Only urlToken is given, so every other InputData field keeps its default value.
                putExtra("inputData", InputData(urlToken = urlToken))
            }
    }

    @Inject lateinit var userAppModel: OwnerLorderioState
    @Inject lateinit var assistedFactory: BroadcastEditReservationViewModel.AssistedFactory

    private val binding: ActivityBroadcastEditReservationBinding by bindingLazy {
        ActivityBroadcastEditReservationBinding.inflate(layoutInflater)
    }
    /**
     * The delegate is lazy, so the factory first reads the injected assistedFactory and the intent
     * extra when onCreated touches the view model, not at construction.
     */
    private val viewModel: BroadcastEditReservationViewModel by viewModels { createViewModelFactory() }
    private val inputData: InputData by IntentExtras.extra()

    private val pickerContract = ImagePickContract()
    /**
     * Registration happens during property initialisation because AndroidX requires result
     * launchers to be registered before the activity reaches STARTED.
     */
    private val pickerLauncher = registerForActivityResult(pickerContract) { onThumbnailPicked(it) }

    override fun onCreated(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        observeViewModel()
        setupClickListeners()
        viewModel.loadReservation()
    }

    override fun onStarted(firstStart: Boolean) {
        AnalyticsEvents.logBroadcastReservationEditView()
    }

    private fun setupClickListeners() {
        binding.backButton.setClickAction { finish() }
        binding.thumbnail.setClickAction { pickerLauncher.launch() }
        binding.titleContainer.setClickAction { showTitleEditor() }
        setupRowWithToast(binding.scopeLayout) { showScopePicker() }
        binding.reservationDateLayout.setClickAction { showDatePicker() }
        binding.descriptionLayout.setClickAction { showDescriptionEditor() }
        setupRowWithToast(binding.platformLayout) { showPlatformPicker() }
        binding.saveButton.setClickAction { submitReservation() }
    }

    private fun observeViewModel() {
        // A single emission redraws every field, so edits made before a later emission are
        // overwritten by the reloaded values.
        viewModel.reservation.observeNonNull(this) { reservation ->
            updateThumbnail()
            binding.title.text = reservation.title
            binding.scopeText.text = getDisclosureTextCompact(viewModel.disclosureScope, activityContext)
            updateReservationDate()
            binding.viewerCountSwitch.isChecked = reservation.showViewCount
            updatePlatformLabel()
        }

        // Any submit event closes the screen, whatever its payload.
        viewModel.submitEvents.observeAll(this) { finish() }
        // The error pair is destructured into the message and a flag, and tapping the dialog
        // closes the screen only when that flag is true.
        viewModel.errorEvents.observeAll(this) { (msg, closeOnTap) ->
            showMessageDialog(msg) { if (closeOnTap) finish() }
        }
        viewModel.isBusy.observeNonNull(this) { isBusy ->
            if (isBusy) animateContentLayout() else safelyEndTransition()
        }
    }

    // The row either runs onClick or answers with the toast message, depending on the view model's state.
    private fun setupRowWithToast(view: View, onClick: () -> Unit) {
        view.setClickOrShowToast(
            view.context,
            binding.toastMessage,
            { viewModel.isEditLocked() },
            { onClick.invoke() })
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return BroadcastEditReservationViewModel.createFactory(assistedFactory, inputData)
    }

    private fun updatePlatformLabel() {
        binding.platformText.text = platformLabel(viewModel.platform, activityContext)
    }

    override fun onValue(description: String) {
        viewModel.description = description
    }

    override fun onPlatformSelected(platform: BroadcastPlatform) {
        viewModel.platform = platform
        updatePlatformLabel()
    }

    override fun onTitleChanged(title: String) {
        binding.title.text = title
        // Only title changes re-check the save button, which is enabled exactly when the plain
        // title text is non-empty.
        binding.saveButton.isEnabled = binding.title.getPlainText().isNotEmpty()
    }

    private fun showTitleEditor() {
        BroadcastTitleBottomSheet.newInstance(binding.title.getPlainText(), 20).navigate(this)
    }

    private fun showDescriptionEditor() {
        DescriptionBottomSheet.newInstance(viewModel.description, 80).navigate(this)
    }

    private fun showPlatformPicker() {
        PlatformBottomSheetFragment.newInstance(viewModel.platform).navigate(this)
    }

    private fun showScopePicker() {
        val list = userAppModel.ownerLorderio.getAllDisclosureScopes()
        val title = getString(BroadcastStrings.disclosureScopeTitle)
        val labels = list.map { scope -> getDisclosureTextCompact(scope, this) }
        // indexOf gives -1 when the current scope is not among the owner's scopes, for example
        // three scopes and an unlisted current one, so the value is coerced to a non-negative
        // preselection.
        val selectedIndex = list.indexOf(viewModel.disclosureScope).coerceNonNegative()
        // The chosen index points into the same captured list the labels were built from, so the
        // stored scope and the shown label always match.
        SingleChoiceDialog(this, title, labels, selectedIndex) { index ->
            viewModel.disclosureScope = list[index]
            binding.scopeText.text = getDisclosureTextCompact(list[index], this)
        }.show()
    }

    private fun showDatePicker() {
        val localizedLabel = getString(BroadcastStrings.reservationDateTitle)
        val localizedMessage = getString(BroadcastStrings.reservationDateTitle)
        // With no saved date the picker opens on a freshly constructed AppDate.
        val reservationDate = viewModel.reservationDate.orDefault(AppDate())
        DateTimePicker.show(this, localizedLabel, localizedMessage, reservationDate, false) { year, month, day, hour, minute ->
            viewModel.reservationDate = AppDate(year, month, day, hour, minute)
            updateReservationDate()
        }
    }

    private fun submitReservation() {
        // The viewer-count switch is read only here, so toggling it changes nothing until save.
        viewModel.submitReservation(this, binding.title.getPlainText(), binding.viewerCountSwitch.isChecked)
    }

    private fun onThumbnailPicked(uri: Uri) {
        // An empty URI, such as the one returned when picking is cancelled, leaves the current
        // thumbnail untouched.
        if (uri.isEmptyUri()) return
        viewModel.thumbnail.uri = uri
        updateThumbnail()
    }

    private fun updateReservationDate() {
        val reservationDate: AppDate? = viewModel.reservationDate
        // A null date sets the text to null, which clears the label.
        binding.reservationDateText.text = reservationDate?.toDateTimeString()
    }

    private fun updateThumbnail() {
        val thumbnail = viewModel.thumbnail
        binding.thumbnail.load(thumbnail.url, lifecycleOwner = this)
        // These two flags are complements, so exactly one of the description and the camera icon
        // is visible.
        binding.thumbnailDescription.isVisible = thumbnail.url.isEmpty()
        binding.thumbnailCamera.isVisible = thumbnail.url.isNotEmpty()
    }

}
