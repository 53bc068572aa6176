/*
 * Lets the user enter a new password and submit it with the confirmation token from the launching
 * intent. Each edit pushes the text into ResetPasswordViewModel2 and enables sending only when the
 * view model reports the password valid. The send click then submits just the token, relying on
 * the password the view model already holds. The result starts as RESULT_CANCELED and becomes
 * RESULT_OK only on success, before a completion dialog closes the screen.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.getPlainText
import extensions.safelyEndTransition
import extensions.setClickAction
import app.auth.ResetPasswordViewModel2
import app.common.res.StringRes
import util.observeNonNull
import events.collectIn
import app.common.extras.IntentExtras
import dialogs.CompletionDialog
import com.dalvorix.skiyaki.bitfanUser.databinding.ActivityInputPasswordBinding

class InputPasswordActivity : InputPasswordActivityBase() {
  private val binding by bindingLazy { ActivityInputPasswordBinding.inflate(layoutInflater) }
  private val viewModel: ResetPasswordViewModel2 by viewModels()

  /**
   * Read from the intent extra that createIntent puts under the key "confirmationToken".
   */
  private val confirmationToken by IntentExtras.extra<String>()

  override fun onCreated(savedInstanceState: Bundle?) {
    edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)

    // Set first so that leaving with the back button, or after an error, reports a cancel to the
    // caller; only successEvent switches it to RESULT_OK.
    setResult(Activity.RESULT_CANCELED)
    bindObservers()

    setupView()

    // 8 is passed as the format argument of the hint string.
    binding.hintText.text = getString(StringRes.password_length_hint, 8)
    binding.password.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          // setPassword must run before isPasswordValid so the check sees the current text.
          viewModel.setPassword(binding.password.getPlainText())
          binding.sendButton.isEnabled = viewModel.isPasswordValid()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
  }

  private fun bindObservers() {
    viewModel.successEvent.collectIn(this) {
      // Set before the dialog is shown, so the caller gets RESULT_OK even though finish runs later
      // from the dialog's callback.
      setResult(Activity.RESULT_OK)
      CompletionDialog(this) { finish() }.show()
    }
    viewModel.loadingState.observeNonNull(this) { loading ->
      if (loading) animateContentLayout() else safelyEndTransition()
    }

    viewModel.errorEvent.collectIn(this) {
      showErrorDialog(it)
    }
  }

  private fun setupView() {
    binding.backButton.setClickAction { finish() }
    binding.sendButton.setClickAction {
      // Only the token is passed here; the password comes from the last setPassword call in the
      // text watcher.
      viewModel.submitConfirmationToken(confirmationToken)
    }
  }

  companion object {
    fun createIntent(context: Context, confirmationToken: String) =
        Intent(context, InputPasswordActivity::class.java).apply {
      putExtra("confirmationToken", confirmationToken)
    }
  }
}
