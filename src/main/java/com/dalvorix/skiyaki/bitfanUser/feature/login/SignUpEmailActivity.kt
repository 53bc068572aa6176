/*
 * Collects an email and password and submits them through LoginViewModel.login. Edits to either
 * field re-run validateCredentials on both values to enable or disable the sign-up button.
 * View-model events drive everything else: success hides the keyboard and shows a TransferDialog,
 * the loading flag toggles the content transition, and errors open a dialog.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.analytics.AnalyticsEvents
import app.analytics.ShareUrlBuilder
import ui.animateContentLayout
import ui.bindingLazy
import ui.getPlainText
import ui.hideKeyboard
import ui.safelyEndTransition
import ui.setClickAction
import app.auth.LoginViewModel
import auth.R
import app.common.res.StringRes
import app.dialogs.WebDialogFragment
import databinding.SignUpEmailBinding
import event.observeEvent
import livedata.observeNonNull
import notice.TransferDialog

class SignUpEmailActivity : SignUpEmailActivityBase() {

    private val viewModel: LoginViewModel by viewModels()
    private val binding by bindingLazy { SignUpEmailBinding.inflate(layoutInflater) }

    companion object Launcher {
        fun createIntent(context: Context) =
            Intent(context, SignUpEmailActivity::class.java)
    }

    private fun observeViewModel() {
        viewModel.successFlow.observeEvent(this) {
            onSignUpCompleted(it)
        }

        viewModel.loadingFlow.observeNonNull(this) {
            setLoadingState(it)
        }

        viewModel.errorFlow.observeEvent(this) {
            showErrorDialog(it)
        }
    }

    /**
     * The Unit payload carries nothing; the event only signals that the request completed.
     */
    private fun onSignUpCompleted(it: Unit) {
        hideKeyboard()
        TransferDialog(this).show()
    }

    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)

        observeViewModel()

        setupClickListeners()

        // Each field gets its own watcher, but every watcher reads both fields, so the button
        // state reflects the current pair whichever field changed.
        listOf(
            binding.email,
            binding.password
        ).onEach { view ->
            view.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // No code here sets the button state before the first edit, so it starts with
                    // the value from the layout.
                    binding.signUpButton.isEnabled = viewModel.validateCredentials(
                        binding.email.getPlainText(),
                        binding.password.getPlainText(),
                    )
                }

                // Only afterTextChanged does any work; the other two TextWatcher callbacks do
                // nothing.
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })
        }

        // The hint string is formatted with the literal 8 as its single argument.
        binding.infoText.text = getString(
            StringRes.passwordHint,
            8,
        )
    }

    /**
     * Only logs the input-screen view each time the screen starts.
     */
    override fun onStarted(firstStart: Boolean) {
        AnalyticsEvents.logSignupInputView()
    }

    private fun setupClickListeners() {
        binding.backButton.setClickAction { view ->
            onBackClicked(view)
        }
        binding.signUpButton.setClickAction { view ->
            onSignUpClicked(view)
        }
        binding.receiveSettingButton.setClickAction { view ->
            onReceiveSettingClicked(view)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSignUpClicked(view: View) {
        // Submits the plain text of both fields; the outcome arrives through the successFlow and
        // errorFlow observers, not as a return value.
        viewModel.login(
            binding.email.getPlainText(),
            binding.password.getPlainText(),
        )
    }

    private fun onReceiveSettingClicked(view: View) {
        val modal = WebDialogFragment.newInstance(
            getString(R.string.receiveSettingTitle),
            ShareUrlBuilder.getFaqUrl(this)
        )

        // A null tag is passed, so the dialog is added without a tag to look it up by.
        modal.show(supportFragmentManager, null)

        // The view is logged right after the dialog is shown, once per tap.
        AnalyticsEvents.logMailReceiveSettingView()
    }
}
