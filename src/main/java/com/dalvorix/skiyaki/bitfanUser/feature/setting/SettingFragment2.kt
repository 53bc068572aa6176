/*
 * Builds the profile settings screen. It inflates a data-binding layout once and wires the view
 * model in as the change listener, along with a click listener and a spinner-close listener. It
 * re-registers view-model observers each time a view is created. Row taps either open that row's
 * spinner or show a date dialog whose result is written back to the view model. Saving goes
 * through the view model: its success event shows a confirmation dialog that pops the screen, and
 * its error event shows the network error dialog. Spinner positions and the analytics view log are
 * reapplied in onHiddenChanged, which onViewCreated also calls once.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsEvents
import app.analytics.TouchSimulator
import app.article.format.hideKeyboard
import extensions.popBackStack
import app.article.format.showKeyboard
import app.common.util.observeNonNull
import app.common.viewmodel.observeEvent
import app.dialogs.DateDialog
import app.settings.BindingTags
import app.settings.UserProfileViewModel
import app.settings.databinding.ItemSettingBindingBase
import com.dalvorix.skiyaki.bitfanUser.models.data.BirthDate
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner
import javax.inject.Inject
import ui.dialogs.ConfirmNoticeDialog
import ui.listeners.SafeClickListener

/**
 * *プロフィール設定画面
 */
class SettingFragment2 : HiltSettingScreenFragment() {
    /**
     * Takes no arguments; the screen gets its dependencies through injection rather than a Bundle.
     */
    companion object SettingFragmentFactory {
        fun newInstance(): SettingFragment2 {
            return SettingFragment2()
        }
    }

    /**
     * Listeners and observers both read this field, so injection must finish before createView
     * runs.
     */
    @Inject
    lateinit var viewModel: UserProfileViewModel
    private lateinit var binding: ItemSettingBindingBase

    /**
     * Reads binding only when a spinner closes, so it needs the layout that createView inflates.
     */
    private var spinnerFocusListener = object : MSpinner.OnSpinnerCloseListener {
        override fun onSpinnerClose(spinner: Spinner) {
            // Spinnerが閉じたときにフォーカスを移動
            binding.focusTarget.requestFocus()
        }
    }

    /**
     * Matches v by equality against binding views, so a view with no matching branch does nothing.
     */
    private val clickListener = object : SafeClickListener() {
        override fun onSafeClick(v: View?) {
            when (v) {
                binding.backButton -> popBackStack()

                binding.saveButton -> saveUser()

                // A tap anywhere on the row is replayed on the spinner, so the whole row opens the
                // dropdown.
                binding.countryLayout -> TouchSimulator.simulateTap(binding.countrySpinner)

                binding.genderLayout -> if (viewModel.isDefaultPrefecture) {
                    TouchSimulator.simulateTap(binding.genderSpinner)
                }

                binding.birthdayLayout -> {
                    if (!viewModel.isCityEmpty) {
                        return
                    }

                    // The birth date must already hold a value, or the !! throws; picking 2000, 5,
                    // 1 writes BirthDate(2000, 5, 1) back unchanged.
                    val date = viewModel.birthDate.value!!
                    DateDialog(
                        context = requireContext(),
                        title = "",
                        year = date.year,
                        month = date.month,
                        day = date.dayOfMonth,
                        autoClick = true,
                        okEvent = { year, month, day ->
                            viewModel.birthDate.value = BirthDate(year, month, day)
                        }
                    ).show()
                }

                binding.prefectureLayout -> TouchSimulator.simulateTap(binding.prefectureSpinner)
            }
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation; returning it early avoids inflating again.
        // The view model observers follow the view lifecycle, so they are registered for each new view.
        if (isViewCreated()) {
            observeViewModel()
            return binding.root
        }

        // Not attached here, because the fragment hands the root back to its caller.
        binding = DataBindingUtil.inflate(inflater, BindingTags.settingLayout, container, false)
        binding.setChangeListener(viewModel)
        binding.setClickListener(clickListener)
        // All three listeners are set before executePendingBindings in onViewCreated, so the first
        // binding pass sees them.
        binding.setSpinnerListener(spinnerFocusListener)

        observeViewModel()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened by a replace, the screen gets no onHiddenChanged: bind the adapters, then run it once shown.
        binding.executePendingBindings()
        // Passing isHidden gives the first display the same refresh as a later show.
        onHiddenChanged(isHidden)
    }

    /**
     * The hidden flag is not checked, so the owner, the spinner positions and the analytics log
     * are applied on both hide and show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        binding.lifecycleOwner = viewLifecycleOwner
        // Indexes come from the view model, which restores the chosen rows after the view is
        // rebuilt.
        binding.countrySpinner.setSelection(viewModel.countryIndex)
        binding.prefectureSpinner.setSelection(viewModel.prefectureIndex)

        AnalyticsEvents.instance.logUserInfoView()
    }

    /***** Private Methods  *****/
    private fun observeViewModel() {
        // Each new address string starts a code lookup; a null value throws because of the !!.
        viewModel.fullAddressText.observe(viewLifecycleOwner) { address ->
            viewModel.searchAddressCode(address!!)
        }

        viewModel.successEvent.observeEvent(viewLifecycleOwner) {
            // Closing the confirmation leaves this screen through popBackStack.
            ConfirmNoticeDialog(requireActivity()) { popBackStack() }.show()
        }

        viewModel.errorEvent.observeEvent(viewLifecycleOwner, ::showNetworkErrorDialog)

        viewModel.loadingEvent.observeNonNull(viewLifecycleOwner) { visible ->
            if (visible) {
                showKeyboard()
                return@observeNonNull
            }

            hideKeyboard()
        }
    }

    /**
     * Only starts the save; the result arrives later through successEvent or errorEvent.
     */
    private fun saveUser() {
        viewModel.saveUserInfo()
    }
}
