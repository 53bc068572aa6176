/*
 * A password-change screen in which three text fields push their plain text into the view model on
 * every edit, and each edit re-enables or disables the save button from the view model's validity
 * check. Tapping save calls submitPasswordUpdate, and the outcome comes back through observed
 * states. Completion shows an info dialog whose callback leaves the screen, and an error shows a
 * message dialog. The user state hides the current-password field for users without a password.
 * onViewCreated sets up the observers, click handlers and text watchers, and only then calls
 * fetchUser.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.dalvorix.skiyaki.bitfanUser.feature.setting.databinding.SettingPasswordFragmentBinding
import delegates.autoCleared
import app.dialogs.TitledInfoDialog
import extensions.getPlainText
import extensions.hideKeyboard
import extensions.popBackStack
import extensions.setClickAction
import extensions.showKeyboard
import extensions.showMessageDialog
import livedata.observeChanges
import observers.observeNonNull
import app.common.res.StringRes
import app.settings.SettingPasswordViewModel

class SettingFragmentInjectable : HiltSettingFragment() {
    companion object {
        fun newInstance(): SettingFragmentInjectable {
            return SettingFragmentInjectable()
        }
    }

    /**
     * Assigned in onCreateView; every other use comes from onViewCreated and the listeners and
     * observers it installs, which all run after that assignment.
     */
    private var binding: SettingPasswordFragmentBinding by autoCleared()
    /**
     * viewModels() scopes the view model to this fragment, so typed values and states outlive view
     * recreation as long as the fragment does.
     */
    private val viewModel: SettingPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = SettingPasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the background counts as another view.
        AnalyticsEvents.logResetPasswordView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindViews()
        // All three labels get the same min-length text, with 8 passed as the format argument.
        listOf(binding.fourthLabel, binding.fifthLabel, binding.firstLabel)
            .forEach { it.text = getString(StringRes.passwordMinLength, 8) }
        binding.passwordCurrent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // afterTextChanged runs on every edit, deletions included, so clearing the field
                // stores its emptied text.
                viewModel.currentPassword = binding.passwordCurrent.getPlainText()
                updateSaveEnabled()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.passwordNew.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.newPassword = binding.passwordNew.getPlainText()
                updateSaveEnabled()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.passwordConfirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.confirmPassword = binding.passwordConfirm.getPlainText()
                updateSaveEnabled()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The fetched user arrives through userState, which decides whether the current-password
        // group is shown.
        viewModel.fetchUser()
    }

    private fun observeViewModel() {
        viewModel.completionState.observeChanges(viewLifecycleOwner) {
            TitledInfoDialog(requireActivity()) {
                popBackStack()
            }.show()
        }
        viewModel.userState.observeNonNull(viewLifecycleOwner) {
            // For example, a user with hasNotPassword true sees only the new and confirm fields.
            binding.passwordCurrentGroup.visibility = if (!it.hasNotPassword) View.VISIBLE else View.GONE
        }
        viewModel.errorState.observeChanges(viewLifecycleOwner) {
            // A null message becomes an empty string; the pair's second value decides whether
            // closing the dialog also pops the screen.
            showMessageDialog(it.first.orEmpty()) {
                if (it.second) {
                    popBackStack()
                }
            }
        }
        viewModel.loadingState.observeNonNull(viewLifecycleOwner) {
            if (it) showKeyboard() else hideKeyboard()
        }
    }

    private fun bindViews() {
        binding.backButton.setClickAction { popBackStack() }
        bindPasswordToggle(binding.passwordCurrent, binding.passwordCurrentEye)
        bindPasswordToggle(binding.passwordNew, binding.passwordNewEye)
        bindPasswordToggle(binding.passwordConfirm, binding.passwordConfirmEye)
        // The save button is enabled only through updateSaveEnabled, so before any edit it keeps
        // the layout's initial state.
        binding.saveButton.setClickAction { viewModel.submitPasswordUpdate() }
    }

    private fun bindPasswordToggle(text: EditText, view: View) {
        view.setClickAction {
            // The selected flag holds the toggle state, and each tap flips it.
            it.isSelected = !it.isSelected
            // 129 masks the text as a password, 1 shows it as plain text
            text.inputType = if (!it.isSelected) 129 else 1
        }
    }

    private fun updateSaveEnabled() {
        // Each watcher calls this after storing its own field, so isInputValid sees all three
        // current values.
        binding.saveButton.isEnabled = viewModel.isInputValid()
    }
}
