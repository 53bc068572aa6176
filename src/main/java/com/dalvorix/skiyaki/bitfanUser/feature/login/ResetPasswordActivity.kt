/*
 * Collects a new password and its confirmation, and submits them with the reset token from the
 * launch intent through ResetPasswordViewModel. Each edit pushes the text into the view model and
 * then recomputes the save button from isPasswordLongEnough. bindObservers turns the view model's
 * success, loading and error streams into, respectively, a dialog that finishes the activity, a
 * loading animation and a message dialog.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.dalvorix.skiyaki.bitfanUser.databinding.ActivityResetPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.TitledInfoDialog
import app.article.list.EdgeToEdgeHelper
import events.observeEvent
import extensions.animateContentLayout
import extensions.bindingLazy
import app.article.format.showMessageDialog
import app.common.res.StringRes
import extensions.onClick
import extensions.safelyEndTransition
import extensions.textString
import extras.IntentExtras
import javax.inject.Inject
import util.observeNonNull as observeState
import app.auth.ResetPasswordViewModel

/**
 * Password reset activity.
 */
@AndroidEntryPoint
class ResetPasswordActivity : ResetPasswordFragmentBase() {

    companion object {
        /**
         * The token is stored under "resetPasswordToken" and later passed unchanged to
         * resetPassword when save is clicked.
         */
        fun createIntent(context: Context, resetPasswordToken: String): Intent {
            return Intent(context, ResetPasswordActivity::class.java).apply {
                putExtra("resetPasswordToken", resetPasswordToken)
            }
        }
    }

    private val viewModel by viewModels<ResetPasswordViewModel>()
    private val binding by bindingLazy { ActivityResetPasswordBinding.inflate(layoutInflater) }
    private val resetPasswordToken: String by IntentExtras.extra()

    @Inject
    lateinit var edgeToEdgeViewApplier: EdgeToEdgeHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)

        bindObservers()
        setupViews()

        // The text has to reach the view model before updateSaveButton runs, because the enabled
        // state is computed from view model state rather than from the field.
        binding.passwordNew.doAfterTextChanged {
            viewModel.setNewPassword(binding.passwordNew.textString())
            updateSaveButton()
        }
        binding.passwordConfirm.doAfterTextChanged {
            viewModel.setConfirmPassword(binding.passwordConfirm.textString())
            updateSaveButton()
        }
        // Both hints get the same text, with 8 as its format argument.
        listOf(binding.passwordNewHint, binding.passwordConfirmHint).forEach {
            it.text = getString(StringRes.password_length_hint, 8)
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, including returns from other screens, not only on the first
        // display.
        AnalyticsEvents.logForgetPasswordResetView()
    }

    /**
     * Observes the Viewmodels state and sets the view accordingly.
     */
    private fun bindObservers() {
        with(viewModel) {
            passwordResetSuccessFlow.observeEvent(this@ResetPasswordActivity) {
                // finish runs from the dialog's callback, so the activity stays open while the
                // success dialog is showing.
                TitledInfoDialog(this@ResetPasswordActivity) { finish() }.show()
            }

            loadingFlow.observeState(this@ResetPasswordActivity) { loading ->
                if (loading) {
                    animateContentLayout()
                } else {
                    safelyEndTransition()
                }
            }

            errorFlow.observeEvent(this@ResetPasswordActivity) {
                // A null message is shown as an empty string.
                showMessageDialog(it.orEmpty())
            }
        }
    }

    private fun updateSaveButton() {
        binding.saveButton.isEnabled = viewModel.isPasswordLongEnough()
    }

    private fun setupViews() {
        with(binding) {
            backButton.onClick { finish() }
            saveButton.onClick { viewModel.resetPassword(resetPasswordToken) }
        }
    }
}
