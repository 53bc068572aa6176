/*
 * Shows a spinner of languages and keeps the view model's selection in step with it. The save
 * button is enabled only while the choice differs from the stored language. Saving asks for
 * confirmation first, then stores the language through the injected preferences and navigates with
 * the home intent factory.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import extensions.getLanguageName
import extensions.goBack
import extensions.navigateWithBackStack
import extensions.setClickAction
import app.analytics.AnalyticsEvents
import app.core.LanguagePreferences
import app.intents.HomeIntentFactory
import app.locale.AppLanguage
import app.settings.R
import app.settings.databinding.ProfileBinding
import adapters.LanguageAdapter
import app.analytics.TouchSimulator
import ui.dialogs.ConfirmSaveDialog
import ui.listeners.ItemSelectionListener
import androidx.fragment.app.viewModels
import settings.BaseSettingFragment
import javax.inject.Inject

class SettingLanguageFragment : BaseSettingFragment() {

    @Inject
    lateinit var languageUtil: LanguagePreferences
    private lateinit var binding: ProfileBinding
    @Inject
    lateinit var assistedFactory: SettingAppLanguageViewModel.AssistedFactory
    /**
     * Created on first access, which comes after injection, from the stored language. That
     * language becomes both the first selection and the baseline that isLanguageChanged compares
     * against.
     */
    private val viewModel: SettingAppLanguageViewModel by viewModels {
        SettingAppLanguageViewModel.provideFactory(
            assistedFactory,
            languageUtil.getLanguage()
        )
    }

    @Inject lateinit var splashDirections: HomeIntentFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (ensureContextWrapper()) return binding.root
        binding = ProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.languageSpinner.adapter = LanguageAdapter(requireContext(), viewModel.languages)
        binding.languageSpinner.onItemSelectedListener =
            object : ItemSelectionListener<AppLanguage>(keepSelection = true) {
                override fun onItemChosen(
                    data: AppLanguage,
                    position: Int
                ) {
                    viewModel.selectedLanguage = data
                    // Save turns off again when the user goes back to the starting language.
                    binding.saveButton.isEnabled = viewModel.isLanguageChanged()
                    // The included header shows the chosen language's display name for the current
                    // context.
                    binding.includedBinding.setTitle(
                        viewModel
                            .selectedLanguage
                            .getLanguageName(requireContext())
                    )
                }
            }
        binding.includedBinding.setCount(R.drawable.ic_checkbox)
        binding.includedBinding.setEnabled(true)
        // Selects the stored language's row. If this triggers the listener, the selection still
        // equals the baseline, so save stays disabled.
        binding.languageSpinner.setSelection(viewModel.getSelectedIndex())
        bindListeners()
    }

    /**
     * Logs the language-setting view event on every hidden change, whether hidden is true or
     * false.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        AnalyticsEvents.logLanguageSettingView()
    }

    private fun bindListeners() {
        binding.backButton.setClickAction {
            goBack()
        }
        // A tap anywhere on the row opens the spinner by simulating a tap on it.
        binding.languageSetting.setClickAction { TouchSimulator.simulateTap(binding.languageSpinner) }
        binding.saveButton.setClickAction { showSaveConfirmDialog() }
    }

    private fun showSaveConfirmDialog() {
        ConfirmSaveDialog(requireActivity()) { saveAndRestart() }.show()
    }

    /**
     * Runs only from the confirm callback of the dialog. The choice is stored before the activity
     * navigates away through splashDirections.
     */
    private fun saveAndRestart() {
        languageUtil.setLanguage(viewModel.selectedLanguage)
        requireActivity().navigateWithBackStack(splashDirections)
    }

    companion object {
        fun create() = SettingLanguageFragment()
    }
}
