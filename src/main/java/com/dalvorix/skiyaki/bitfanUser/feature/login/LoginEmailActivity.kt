/*
 * Lets the user sign in with email and password, then either routes them onward or returns tokens
 * to the caller, depending on the LoginEntryType passed in the launch intent. The entry type is
 * read from the intent extras and feeds both the view model factory and the visibility of
 * loginOnlyView. Edits to either field enable the login button through
 * viewModel.isValidCredentials, and the button click calls loginWithEmail. bindObservers reacts to
 * the view model's authResult, loadingState and errorState streams. launchInroActivityManager gets
 * setPendingCallback in onCreate before any observers or views are wired up.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.dalvorix.skiyaki.bitfanUser.databinding.ActivityLoginEmailBinding
import app.auth.AuthenticationResult
import app.common.res.StringRes
import auth.LoginEntryType
import dagger.hilt.android.AndroidEntryPoint
import events.observeEvent
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.hideKeyboard
import extensions.onClick
import extensions.safelyEndTransition
import extensions.textString
import extras.IntentExtras
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.enums.InputEmailActivityType as InputEmailMode
import javax.inject.Inject
import app.account2.HomeRouter
import util.observeNonNull as observeState

@AndroidEntryPoint
class LoginEmailActivity : LoginEmailActivityBase() {

    companion object {
        /**
         * Stores the entry type as a Parcelable extra under "type"; the activity reads it back
         * through the type delegate, and the view model cannot be built without it.
         */
        fun createIntent(context: Context, type: LoginEntryType): Intent {
            return Intent(context, LoginEmailActivity::class.java).apply {
                putExtra("type", type as Parcelable)
            }
        }
    }

    /**
     * Built lazily on first access, which happens in bindObservers after super.onCreate, so the
     * injected assistedFactory and the intent's type are both available by then.
     */
    private val viewModel by viewModels<LoginEmailViewModel> {
        LoginEmailViewModel.provideFactory(assistedFactory, type)
    }
    private val binding by bindingLazy { ActivityLoginEmailBinding.inflate(layoutInflater) }
    private val type: LoginEntryType by IntentExtras.extra()

    @Inject
    lateinit var assistedFactory: LoginEmailViewModel.AssistedFactory
    @Inject
    lateinit var launchInroActivityManager: HomeRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)

        launchInroActivityManager.setPendingCallback()

        bindObservers()
        setupViews()

        with(binding) {
            // Both fields share one check, so the button state always reflects the current email
            // and password together, whichever field changed; until the first edit the button
            // keeps whatever state it already had.
            listOf(email, password).forEach { editText ->
                editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        emailLoginButton.isEnabled = viewModel.isValidCredentials(email.textString(), password.textString())
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                })
            }
            // Fills the hint's format argument with 8.
            passwordHint.text = getString(StringRes.password_length_hint, 8)
        }
    }

    override fun onStarted(firstStart: Boolean) {
        AnalyticsEvents.logLoginInputView()
    }

    /**
     * Login shows loginOnlyView; Multiple hides it with INVISIBLE, so it still takes up layout
     * space.
     */
    private val loginType: LoginType
        get() = when (type) {
            LoginEntryType.Multiple -> MultipleTypeVisibility()
            LoginEntryType.Login -> LoginTypeVisibility()
        }

    /**
     * Visibility of the entry-type dependent view.
     */
    interface LoginType {
        val visibility: Int
    }

    class LoginTypeVisibility : LoginType {
        override val visibility: Int
            get() = View.VISIBLE
    }

    class MultipleTypeVisibility : LoginType {
        override val visibility: Int
            get() = View.INVISIBLE
    }

    /**
     * Binds the view model's observers.
     */
    private fun bindObservers() {

        viewModel.authResult.observeEvent(this) { authResult ->
            hideKeyboard()

            when (authResult) {
                is LoginResult.Login -> launchInroActivityManager.routeUser(authResult.user)
                is LoginResult.Multiple -> {
                    // For Multiple, the tokens are put on this activity's own launch intent and
                    // returned with RESULT_OK, so a caller that started it for a result reads them
                    // under "result_authenticated"; the activity then finishes instead of routing
                    // the user.
                    intent.putExtra(
                        "result_authenticated",
                        AuthenticationResult(
                            authResult.auth.accessToken,
                            authResult.auth.refreshToken,
                            authResult.auth.idToken
                        )
                    )
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }

        viewModel.loadingState.observeState(this) { loading ->
            if (loading) {
                animateContentLayout()
            } else {
                safelyEndTransition()
            }
        }

        viewModel.errorState.observeEvent(this) {
            showErrorDialog(it)
        }
    }

    /**
     * Sets up the click listeners and the visibility that depends on the entry type.
     */
    private fun setupViews() {
        with(binding) {
            backButton.onClick {
                finish()
            }
            emailLoginButton.onClick {
                // Reads both fields at click time, so the credentials sent are exactly what is on
                // screen when the enabled button is pressed.
                viewModel.loginWithEmail(
                    email.textString(),
                    password.textString()
                )
            }
            // Both help buttons open InputEmailActivity, differing only in the InputEmailMode they
            // pass.
            passwordForgetButton.onClick {
                startActivity(
                    InputEmailActivity.createIntent(
                        this@LoginEmailActivity,
                        InputEmailMode.PasswordForget
                    )
                )
            }
            mailActivateButton.onClick {
                startActivity(
                    InputEmailActivity.createIntent(
                        this@LoginEmailActivity,
                        InputEmailMode.EmailActivate
                    )
                )
            }

            loginOnlyView.visibility = loginType.visibility
        }
    }
}
