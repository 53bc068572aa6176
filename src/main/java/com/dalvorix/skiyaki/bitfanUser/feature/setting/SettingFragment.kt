/*
 * Runs an identification form screen where the user chooses a document type from a spinner,
 * attaches one or two images through an image-picker contract, and saves through AddressViewModel.
 * onViewCreated binds the view and wires the LiveData observers, click actions and spinner and
 * checkbox listeners. onResume restores the country and prefecture spinner positions from the view
 * model. Choosing a type resets both image slots and the checkbox, then shows only the labels and
 * slots that type needs; the checkbox separately toggles the second slot. Image URIs and the check
 * state live in the view model, so each view change is paired with an update to those values.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.launch
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.account2.ThemeColors
import app.analytics.AnalyticsEvents
import app.analytics.ShareUrlBuilder
import app.analytics.TouchSimulator
import app.article.format.DialogUtils
import app.article.format.hideKeyboard
import app.article.format.popBackStackTo
import app.article.format.setClickAction
import app.article.format.setLabels
import app.article.format.showKeyboard
import app.common.util.showToast
import app.common.event.observeEvents
import app.common.util.observeNonNull
import app.common.view.isEmptyUri
import app.dialogs.WebDialogFragment
import contract.ImagePickContract
import app.settings.AddressViewModel
import app.settings.BindingTags
import app.settings.CountryCodeTable
import app.settings.DocumentLabels
import app.settings.MessageStrings
import app.settings.databinding.FormBinding
import app.verify.DocumentItem
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.dialogs.ConfirmPairAltDialog
import ui.listeners.ItemSelectionListener

class SettingFragment : SettingLayoutBaseFragment(BindingTags.identificationForm) {

    companion object {
        /**
         * The flag goes into arguments so it survives recreation. isPopBack reads it with
         * requireArguments, which throws if the fragment was built without arguments.
         */
        fun newInstance(isPopBack: Boolean): SettingFragment {
            val fragment = SettingFragment()
            fragment.arguments = bundleOf("isPopBack" to isPopBack)
            return fragment
        }
    }

    private val isPopBack: Boolean
        get() = requireArguments().getBoolean("isPopBack")

    private lateinit var binding: FormBinding
    /**
     * This is never assigned in this class, so it must be set from outside before onViewCreated,
     * which hands it to the binding as form.
     */
    lateinit var viewModel: AddressViewModel

    // Callbacks
    private val imagePickContract = ImagePickContract()

    /**
     * Both launchers share one contract instance. They are registered as field initialisers, which
     * satisfies the rule that registerForActivityResult runs before the fragment is created.
     */
    private val document1Picker = registerForActivityResult(imagePickContract) {
        onDocument1Picked(it)
    }

    private val document2Picker = registerForActivityResult(imagePickContract) {
        onDocument2Picked(it)
    }

    /**
     * Resets the second slot by setting secondaryUri to Uri.EMPTY, hiding its delete button and
     * loading the placeholder with an empty path. It runs on delete, on every checkbox change and
     * from clearDocument1.
     */
    private fun bindDocument2Image() {
        viewModel.secondaryUri.value = Uri.EMPTY
        binding.document2Delete.visibility = View.GONE

        binding.document2.load("", CountryCodeTable.documentPlaceholder, lifecycleOwner = viewLifecycleOwner)
    }

    private fun pickDocument2(v: View?) {
        document2Picker.launch()
    }

    private fun removeDocument2(v: View?) {
        bindDocument2Image()
    }

    private fun saveSettings(v: View?) {
        viewModel.submit(requireContext())
    }

    private fun navigateBack(v: View?) {
        navigateBackOrFinish()
    }

    /**
     * Forwards a tap on the row to the spinner itself, so the whole row opens the dropdown.
     */
    private fun openCountrySpinner(v: View?) {
        TouchSimulator.simulateTap(binding.countrySpinner)
    }

    private fun openPrefectureSpinner(v: View?) {
        TouchSimulator.simulateTap(binding.prefectureSpinner)
    }

    /**
     * Shares its dialog title with showDocumentDialog; only the URL from ShareUrlBuilder differs.
     */
    private fun showAddressDialog(v: View?) {
        val title = getString(MessageStrings.webDialogTitle)
        val domain = ShareUrlBuilder.getHomeUrl(requireActivity())
        val fragment = WebDialogFragment.newInstance(title, domain)
        DialogUtils.navigateToActivity(fragment, requireActivity())
    }

    private fun openDocumentSpinner(v: View?) {
        TouchSimulator.simulateTap(binding.documentSpinner)
    }

    private fun pickDocument1(v: View?) {
        document1Picker.launch()
    }

    /**
     * Restores the chosen type's sample image rather than the generic placeholder. It depends on
     * onItemChosen having stored selectedAddress first.
     */
    private fun removeDocument1(v: View?) {
        val selected = viewModel.selectedAddress!!
        bindDocument1Image(selected)
    }

    private fun showDocumentDialog(v: View?) {
        val title = getString(MessageStrings.webDialogTitle)
        val domain = ShareUrlBuilder.getIdentificationImageUrl(requireContext())
        val fragment = WebDialogFragment.newInstance(title, domain)
        DialogUtils.navigateToActivity(fragment, requireActivity())
    }

    /**
     * Re-applies the spinner positions from the view model each time the screen resumes. The
     * country spinner takes prefectureIndexOffset as its position.
     */
    override fun onResume() {
        super.onResume()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.countrySpinner.setSelection(viewModel.prefectureIndexOffset)
        binding.prefectureSpinner.setSelection(viewModel.prefectureIndex)
        AnalyticsEvents.logIdentificationView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DataBindingUtil.bind returns null when the view has no binding, so the assertion fails
        // at once instead of later. Assigning binding.form requires viewModel to be set already.
        binding = DataBindingUtil.bind<FormBinding>(view)!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.form = viewModel

        // Data Observables
        observeViewModel()

        // Click Listeners
        setClickListeners()

        // Behaviors
        binding.documentSpinner.onItemSelectedListener = documentSpinnerListener
        binding.documentCheck.setOnCheckedChangeListener(documentCheckListener)
        binding.selectionListener = spinnerFocusListener

        // Check box
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ThemeColors.colorPrimary,  // checked
            ThemeColors.colorMutedVariant // unchecked
        )
        // ColorStateList matches rows in order, so checked maps to colorPrimary and the negated
        // state_checked row maps to colorMutedVariant.
        val stateList = ColorStateList(states, colors)
        binding.documentCheck.buttonTintList = stateList
    }

    private fun observeViewModel() {

        // Data Observables
        viewModel.postalCode.observe(viewLifecycleOwner) {
            // Every postal code change triggers an address search. searchAddress asserts non-null,
            // so a null postal code value would throw there.
            searchAddress(it)
        }

        // Callbacks
        viewModel.successEvent.observeEvents(viewLifecycleOwner) {
            // A success event opens a confirmation dialog, and confirming it leaves the screen
            // through navigateBackOrFinish.
            showConfirmDialog(it)
        }

        viewModel.errorEvent.observeEvents(viewLifecycleOwner) {
            showMessage(it)
        }

        viewModel.loadingEvent.observeNonNull(viewLifecycleOwner) {
            toggleProgress(it)
        }

    }

    private fun setClickListeners() {
        binding.headerBack.setClickAction { v -> navigateBack(v) }
        binding.countrySetting.setClickAction { v -> openCountrySpinner(v) }
        binding.addressPrefecture.setClickAction { v -> openPrefectureSpinner(v) }
        binding.message.setClickAction { v -> showAddressDialog(v) }
        binding.documentSpinnerFrame.setClickAction { v -> openDocumentSpinner(v) }
        binding.document1.setClickAction { v -> pickDocument1(v) }
        binding.document1Delete.setClickAction { v -> removeDocument1(v) }
        binding.document2Description.setClickAction { v -> showDocumentDialog(v) }
        binding.document2.setClickAction { v -> pickDocument2(v) }
        binding.document2Delete.setClickAction { v -> removeDocument2(v) }
        binding.settingSave.setClickAction { v -> saveSettings(v) }
    }

    private fun searchAddress(newCode: String?) {
        viewModel.searchAddress(newCode!!)
    }

    private fun showConfirmDialog(e: Unit) {
        // The Unit payload carries no data; only the event's arrival matters.
        val dialog = ConfirmPairAltDialog(requireActivity()) { onConfirmExit() }
        dialog.show()
    }

    private fun onConfirmExit() {
        navigateBackOrFinish()
    }

    private fun showMessage(message: String) {
        requireContext().showToast(message)
    }

    private fun toggleProgress(busy: Boolean) {
        if (busy) showKeyboard(this) else hideKeyboard(this)
    }

    // Inner Class
    private val documentCheckListener =
        CompoundButton.OnCheckedChangeListener { _, checked -> onDocumentCheckChanged(checked) }

    private val documentSpinnerListener: ItemSelectionListener<DocumentItem> =
        object : ItemSelectionListener<DocumentItem>(true) {

            // A resource id of 0 means the type has no such label, so the view is hidden. Text is
            // only set when visible because getString(0) would throw Resources.NotFoundException.
            private fun bindLabel(label: TextView, stringResId: Int) {
                label.visibility = if (stringResId != 0) View.VISIBLE else View.GONE
                if (label.visibility == View.VISIBLE) label.text = getString(stringResId)
            }

            // Order matters here. selectedAddress is stored before clearDocument1, because
            // clearDocument1 unchecks documentCheck. If the box was checked, that change fires
            // onDocumentCheckChanged(false), which dereferences selectedAddress. An empty item
            // returns after the reset, leaving every slot hidden.
            override fun onItemChosen(item: DocumentItem, position: Int) {
                viewModel.selectedAddress = item
                binding.typeBinding.setTitle(getString(item.nameRes()))
                clearDocument1(item)
                if (item.isEmpty) return
                binding.document1.visibility = View.VISIBLE
                bindLabel(binding.documentDescription, item.descriptionRes())
                bindLabel(binding.documentCheck, item.checkLabelRes())
                // The second description's text is only filled for types that have second-document
                // labels, with words from DocumentLabels.highlightWords passed to setLabels.
                if (viewModel.selectedAddress!!.hasDocument2Labels()) {
                    binding.document2Description.setLabels(
                        getString(item.document2DescriptionRes()),
                        resources.getStringArray(DocumentLabels.highlightWords)
                    )
                }
                // Change visibility
                val list = listOf(binding.document2Description, binding.document2)
                // Types needing a second document show both second-slot views, whatever the
                // checkbox state.
                list.forEach { it.visibility = if (item.type.needsDocument2()) View.VISIBLE else View.GONE }
                // Jump to 1st image
                if (binding.document1.visibility == View.VISIBLE) {
                    // The 100 ms delay lets a layout pass run after document1 became visible, so
                    // its top is current when scrolling.
                    lifecycleScope.launch {
                        delay(100L)
                        binding.scrollView.scrollTo(0, binding.document1.top)
                    }
                }
            }
        }

    /**
     * When a spinner closes, focus moves to the scroll view.
     */
    private var spinnerFocusListener = object : MSpinner.OnSpinnerCloseListener {
        override fun onSpinnerClose(spinner: Spinner) {
            binding.scrollView.requestFocus()
        }
    }

    /**
     * isSubmitting mirrors the checkbox. The slot follows checked alone, but its description also
     * needs labels. For example, checked=true with hasDocument2Labels false shows document2 and
     * hides the description. The image is reset on every toggle, so unchecking discards a picked
     * second image.
     */
    private fun onDocumentCheckChanged(checked: Boolean) {
        viewModel.isSubmitting.value = checked
        val visible = checked && viewModel.selectedAddress!!.hasDocument2Labels()
        binding.document2Description.visibility = if (visible) View.VISIBLE else View.GONE
        binding.document2.visibility = if (checked) View.VISIBLE else View.GONE
        bindDocument2Image()
        // Jump to 2nd Image
        if (binding.document2.visibility == View.VISIBLE) {
            lifecycleScope.launch {
                delay(100L)
                binding.scrollView.scrollTo(0, binding.document2.top)
            }
        }
    }

    private fun onDocument1Picked(uri: Uri) {
        // An empty URI, as from a cancelled pick, leaves the current image and view model
        // untouched.
        if (uri.isEmptyUri()) return
        viewModel.photoUri.value = uri
        binding.document1.load(uri.toString(), lifecycleOwner = viewLifecycleOwner)
        binding.document1Delete.visibility = View.VISIBLE
        // The scroll is immediate here, unlike onItemChosen, because document1 is already laid out
        // when an image returns.
        binding.scrollView.scrollTo(0, binding.document1.top)
    }

    private fun onDocument2Picked(uri: Uri) {
        if (uri.isEmptyUri()) return
        viewModel.secondaryUri.value = uri
        binding.document2.load(uri.toString(), lifecycleOwner = viewLifecycleOwner)
        binding.document2Delete.visibility = View.VISIBLE
    }

    private fun bindDocument1Image(item: DocumentItem) {
        viewModel.photoUri.value = Uri.EMPTY
        binding.document1Delete.visibility = View.GONE
        // A type whose imageRes is 0 falls back to CountryCodeTable.documentPlaceholder; any other
        // value is loaded as the sample image.
        val imageCode = if (item.imageRes() == 0) CountryCodeTable.documentPlaceholder else item.imageRes()
        binding.document1.load("", imageCode, lifecycleOwner = viewLifecycleOwner)
    }

    /**
     * Returns the form to its no-document state by hiding all document views, setting both URIs to
     * Uri.EMPTY and clearing isSubmitting and the checkbox.
     */
    private fun clearDocument1(item: DocumentItem) {
        binding.document1.visibility = View.GONE
        bindDocument1Image(item)
        binding.documentDescription.visibility = View.GONE
        viewModel.isSubmitting.value = false
        binding.documentCheck.visibility = View.GONE
        binding.documentCheck.isChecked = false
        binding.document2Description.visibility = View.GONE
        binding.document2.visibility = View.GONE
        bindDocument2Image()
    }

    private fun navigateBackOrFinish() {
        // When isPopBack is true this pops the back stack; otherwise it finishes the hosting
        // activity. If the fragment is detached, activity is null and nothing happens.
        if (isPopBack) popBackStackTo() else activity?.finish()
    }
}
