/*
 * Collects an email address and sends either a password-reset code or an activation email,
 * depending on the InputEmailActivityType in the launching intent. The type picks an Action, which
 * supplies the screen texts, the view-model call, the success dialog and the screen tracking. Each
 * edit re-validates the address to enable or disable the send button. The view model's success,
 * loading and error streams then drive the result dialog, the loading transition and the error
 * dialog.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsEvents
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.getPlainText
import extensions.safelyEndTransition
import extensions.setClickAction
import app.auth.ForgotPasswordViewModel
import util.observeNonNull
import events.collectIn
import app.common.extras.IntentExtras
import app.dialog3.ConfirmDialog
import app.dialogs.TitledInfoDialogAlt
import com.dalvorix.skiyaki.bitfanUser.databinding.ActivityInputEmailBinding
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.enums.InputEmailActivityType
import auth.R

class InputEmailActivity : InputEmailActivityBase() {
  /**
   * Both action variants call this one view model, so its successFlow, loadingFlow and errorFlow
   * are observed the same way whichever submit method ran.
   */
  private val viewModel: ForgotPasswordViewModel by viewModels()
  private val binding by bindingLazy { ActivityInputEmailBinding.inflate(layoutInflater) }

  // Texts, submission, result dialog and tracking that differ per InputEmailActivityType.
  interface Action {
    fun getTitle(context: Context): String
    fun getMessage(context: Context): String
    fun submit(viewModel: ForgotPasswordViewModel, email: String)
    fun showDialog(activity: FragmentActivity)
    fun trackScreen()
  }

  /**
   * Read from the launching intent; createIntent stores it under the key "type", the same name as
   * this property.
   */
  private val type by IntentExtras.extra<InputEmailActivityType>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)

    // Observers are attached in onCreate, before the send button can be clicked.
    bindObservers()

    setupView()

    binding.footerText.text = action.getTitle(this)
    binding.titleText.text = action.getMessage(this)

    binding.email.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          // Validity is recomputed on every edit from the plain text, so clearing the field or
          // typing an address that isValidEmail rejects disables sending again.
          binding.sendButton.isEnabled = viewModel.isValidEmail(binding.email.getPlainText())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
  }

  /**
   * firstStart is ignored, so every onStarted call logs the screen view for the current variant.
   */
  override fun onStarted(firstStart: Boolean) = action.trackScreen()

  private fun bindObservers() {
    // On success the variant's dialog is shown; both variants finish the activity from that
    // dialog's callback.
    viewModel.successFlow.collectIn(this) { action.showDialog(this) }
    // Loading true starts the content-layout animation; false ends any running transition.
    viewModel.loadingFlow.observeNonNull(this) { loading ->
      if (loading) animateContentLayout() else safelyEndTransition()
    }
    viewModel.errorFlow.collectIn(this) {
      showErrorDialog(it)
    }
  }

  /**
   * A getter, not a stored value: every access builds a fresh PasswordAction or EmailAction, and
   * neither holds state. As an expression, the when must cover every InputEmailActivityType, so
   * adding a type needs a branch here.
   */
  private val action get() = when (type) {
    InputEmailActivityType.PasswordForget -> PasswordAction()
    InputEmailActivityType.EmailActivate -> EmailAction()
  }

  private fun setupView() {
    binding.backButton.setClickAction { finish() }
    binding.sendButton.setClickAction {
      // Sends whatever the field holds at click time; the variant chooses between sendResetCode
      // and sendResetEmail.
      action.submit(viewModel, binding.email.getPlainText())
    }
  }

  /**
   * Password-reset variant: sends a reset code and shows TitledInfoDialogAlt, whose callback
   * closes the screen.
   */
  class PasswordAction : Action {
    override fun trackScreen() {
      AnalyticsEvents.logPasswordResetMailInputView()
    }

    override fun getTitle(context: Context) = context.getString(R.string.password_forget_title)
    override fun getMessage(context: Context) = context.getString(R.string.password_forget_message)
    override fun submit(viewModel: ForgotPasswordViewModel, email: String) {
      viewModel.sendResetCode(email)
    }

    override fun showDialog(activity: FragmentActivity) {
      TitledInfoDialogAlt(activity) { activity.finish() }.show()
    }
  }

  /**
   * Activation variant: sends an email through sendResetEmail and confirms with ConfirmDialog,
   * which also closes the screen from its callback.
   */
  class EmailAction : Action {
    override fun trackScreen() {
      AnalyticsEvents.logMailResendView()
    }

    override fun getTitle(context: Context) = context.getString(R.string.email_activate_title)
    override fun getMessage(context: Context) = context.getString(R.string.email_activate_message)
    override fun submit(viewModel: ForgotPasswordViewModel, email: String) {
      viewModel.sendResetEmail(email)
    }

    override fun showDialog(activity: FragmentActivity) {
      ConfirmDialog(activity) { activity.finish() }.show()
    }
  }

  companion object {
    /**
     * Builds the launch intent; the type put here is what the type property reads back to choose
     * the Action.
     */
    fun createIntent(context: Context, type: InputEmailActivityType) =
        Intent(context, InputEmailActivity::class.java).apply {
      putExtra("type", type)
    }
  }
}
