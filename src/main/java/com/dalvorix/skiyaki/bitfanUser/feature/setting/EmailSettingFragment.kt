/*
 * Lets the user edit an email address held by SettingsViewModel and submit it. The address from
 * userState is placed into the field once; after that, a text watcher enables Save only while
 * isValidEmail accepts the text and shows the clear button only while text is present. Save sends
 * the field to updateEmail, and the outcome comes back through observers instead. emailUpdateState
 * opens a confirmation dialog that can leave the screen, errorState shows a message and closes the
 * screen only when completed is true, and updateEmailState shows or hides the keyboard.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalvorix.skiyaki.bitfanUser.feature.setting.databinding.SettingEmailFragmentBinding
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import delegate.viewBinding
import app.dialogs.TitledInfoDialogAlt
import event.observeEvent
import app.settings.SettingsViewModel
import ui.closeScreen
import ui.getPlainText
import ui.hideKeyboard
import ui.setClickAction
import ui.showKeyboard
import ui.showMessageDialog
import util.observeNonNull

class EmailSettingFragment : SettingBaseFragment() {
    private var binding: SettingEmailFragmentBinding by viewBinding()
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Set once in bindEmail and never cleared, so only the first userState value reaches the field
     * for this fragment instance, even if its view is recreated.
     */
    private var emailBound = false

    companion object {
        fun create(): EmailSettingFragment = EmailSettingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SettingEmailFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen reloads the user; bindEmail fills
        // the field only once, so text typed before leaving is kept.
        viewModel.loadUser()
        AnalyticsEvents.logSettingMailView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupButtons()
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Runs on every change, including the programmatic setText calls in bindEmail and
                // onClearClick, so both buttons also follow loaded or cleared text.
                binding.saveButton.isEnabled = viewModel.isValidEmail(binding.email.getPlainText())
                // After onClearClick sets an empty string, this hides the clear button.
                binding.closeButton.visibility = if (binding.email.getPlainText().isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.userState, viewLifecycleOwner, ::bindEmail)
        observeEvent(viewModel.emailUpdateState, viewLifecycleOwner, ::showLeaveConfirm)
        observeEvent(viewModel.errorState, viewLifecycleOwner) { (message, completed) ->
            handleSaveResult(message, completed)
        }
        observeNonNull(viewModel.updateEmailState, viewLifecycleOwner, ::applyVerifiedState)
    }

    private fun bindEmail(user: User) {
        if (emailBound) return
        emailBound = true
        binding.email.setText(user.email)
        // Places the cursor after the last character, e.g. at index 12 for a 12-character address.
        binding.email.setSelection(user.email.length)
    }

    private fun showLeaveConfirm(unit: Unit) {
        // leaveScreen is handed to the dialog as its callback rather than called here.
        TitledInfoDialogAlt(requireActivity(), ::leaveScreen).show()
    }

    private fun leaveScreen() {
        closeScreen()
    }

    private fun handleSaveResult(message: String, completed: Boolean) {
        // Closing is deferred to the dialog's callback, so the message is seen first; with
        // completed false the user stays to correct the input.
        showMessageDialog(message) { leaveIfSuccess(completed) }
    }

    private fun leaveIfSuccess(completed: Boolean) {
        if (completed) {
            closeScreen()
        }
    }

    private fun applyVerifiedState(verified: Boolean) {
        if (verified) {
            showKeyboard()
        } else {
            hideKeyboard()
        }
    }

    private fun setupButtons() {
        binding.backButton.setClickAction(::onBackClick)
        binding.closeButton.setClickAction(::onClearClick)
        binding.saveButton.setClickAction(::onSaveClick)
    }

    private fun onBackClick(view: View) {
        closeScreen()
    }

    private fun onClearClick(view: View) {
        binding.email.setText("")
    }

    private fun onSaveClick(view: View) {
        // The outcome arrives through the observers registered in observeViewModel, not as a
        // return value.
        viewModel.updateEmail(binding.email.text.toString())
    }
}
