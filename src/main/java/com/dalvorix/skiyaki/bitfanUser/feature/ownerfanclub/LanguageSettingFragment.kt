/*
 * Shows a language picker dialog and hands the chosen language to the host activity when the
 * dialog closes. The starting language arrives in the "language" argument set by newInstance and
 * seeds SettingSiteLanguageViewModel through the assisted factory. That view model supplies the
 * spinner items and the first selection. Each spinner pick is written into the view model and
 * shown in the label, and onDismiss sends the view model's current language to the listener
 * captured in onAttach.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import adapters.LanguageSpinnerAdapter
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.article3.LorderioEventListener
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.SpinnerBinding
import ext.createDialog
import ext.getLanguageName
import ext.isFinishingOrDestroyed
import ext.setClickAction
import javax.inject.Inject
import ui.listeners.ItemSelectionListener
import app.locale.AppLanguage
import app.account.api.OwnerLorderioState
import com.dalvorix.skiyaki.bitfanUser.R
import app.analytics.TouchSimulator

@AndroidEntryPoint
class LanguageSettingFragment : HiltDialogFragment() {
    @Inject
    lateinit var userAppModel: OwnerLorderioState
    @Inject
    lateinit var assistedFactory: SettingSiteLanguageViewModel.AssistedFactory
    private lateinit var binding: SpinnerBinding
    /**
     * Created lazily on first access in onViewCreated, so the argument language only seeds a new
     * view model; after re-creation the stored model, with the user's last pick, is reused.
     */
    private val viewModel by viewModels<SettingSiteLanguageViewModel> {
        SettingSiteLanguageViewModel.provideFactory(assistedFactory, selectedLanguage)
    }
    private var listener: LorderioEventListener? = null

    /**
     * The class-typed getParcelable overload exists only from API 33, so older devices use the
     * deprecated one; the !! throws if the fragment was built without newInstance's "language"
     * argument.
     */
    @Suppress("DEPRECATION")
    private val selectedLanguage: AppLanguage
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("language", AppLanguage::class.java)
            else it.getParcelable<AppLanguage>("language")
        }!!

    private fun bindClickListeners() {
        binding.backButton.setClickAction { onBackClicked(it) }
        binding.languageSetting.setClickAction { onLanguageSettingClicked(it) }
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    /**
     * Tapping the row passes the spinner to TouchSimulator.simulateTap instead of changing the
     * selection here.
     */
    private fun onLanguageSettingClicked(view: View) {
        TouchSimulator.simulateTap(binding.languageSpinner)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SpinnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, so any dismiss that happens during that teardown
        // sends no result.
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        binding.languageSpinner.run {
            adapter = LanguageSpinnerAdapter(requireContext(), viewModel.languages)
            setOnItemSelectedListener(object : ItemSelectionListener<Any>(true){
                override fun onItemChosen(data: Any, position: Int) {
                    // The cast assumes the adapter's items are AppLanguage values, as built from
                    // viewModel.languages; any other item type throws ClassCastException.
                    chooseLanguage(data as AppLanguage, position)
                }

                fun chooseLanguage(data: AppLanguage, position: Int) {
                    // Storing the pick in the view model is what makes it both survive re-creation
                    // and become the value onDismiss emits.
                    viewModel.selectedLanguage = data

                    binding.includedBinding.labelView.text =
                        viewModel.selectedLanguage.getLanguageName(requireContext())
                }
            })
        }
        binding.includedBinding.iconView.setImageResource(R.drawable.fa_check)
        binding.includedBinding.bottomDivider.isVisible = false

        // Restores the spinner from the view model, so for languages [A, B, C] and a current
        // language B, position 1 is selected.
        binding.languageSpinner.setSelection(viewModel.selectedIndex)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When the host is finishing or destroyed, no result is sent and super.onDismiss is
        // skipped as well.
        if (isFinishingOrDestroyed(activity)) {
            return
        }
        listener?.onEvent(viewModel.selectedLanguage)
        super.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host activity implements LorderioEventListener;
        // otherwise the result is not delivered.
        if (context is LorderioEventListener) {
            listener = context
        }
    }

    companion object {
        /**
         * The only shown way to supply the required "language" argument that selectedLanguage
         * reads.
         */
        fun newInstance(language: AppLanguage): LanguageSettingFragment {
            return LanguageSettingFragment().apply {
                arguments = bundleOf("language" to language)
            }
        }
    }
}
