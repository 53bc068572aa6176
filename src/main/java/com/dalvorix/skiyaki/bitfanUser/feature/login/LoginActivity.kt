/*
 * Login screen that offers email, X, Facebook, sign-up and Bitfan ID entry points and passes
 * provider identities to LoginViewModel. The LoginEntryType read from the intent picks a
 * LoginNavigator, which decides which of two layout groups is shown and how the email login screen
 * is launched. Results from the ViewModel either route the user through HomeRouter (Login) or
 * return an AuthenticationResult to the caller under "result_authenticated" and finish (Multiple).
 * The Facebook handler is kept on viewModel.navigator so that onActivityResult can forward
 * platform results to its callbackManager.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsEvents
import app.auth.AuthenticationResult
import auth.LoginEntryType
import com.dalvorix.skiyaki.bitfanUser.databinding.ActivityLoginBinding as ButtonGroupBinding
import bitfanid.BitfanIdDialogFragment
import extras.IntentExtras as IntentHelper
import dialog.MessageDialog
import events.observeEvent
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.navigateToActivity
import extensions.registerResultLauncher
import extensions.safelyEndTransition
import extensions.setClickAction
import app.auth.FacebookLoginHandler
import javax.inject.Inject
import app.account2.HomeRouter
import app.twitter.TwitterSession
import observers.observeNonNull
import app.login.TwitterLoginFragment
import twitter.TwitterLoginListener

class LoginActivity : LoginActivityBase(), TwitterLoginListener {
    companion object {
        /** Creates the standard login entry intent. */
        fun createLoginIntent(
            context: Context,
        ): Intent = createIntentWithType(context, LoginEntryType.Login)

        /** Creates the login intent for the multiple entry type. */
        fun createMultipleLoginIntent(
            context: Context,
        ): Intent = createIntentWithType(context, LoginEntryType.Multiple)

        /** Shared factory for intents that differ only in `LoginEntryType`. */
        private fun createIntentWithType(
            context: Context,
            type: LoginEntryType,
        ): Intent =
            Intent(context, LoginActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra; the value is stored under
                // the "type" key.
                putExtra("type", type as Parcelable)
            }

        /**
         * Builds the ViewModel factory from the assisted factory and the entry type.
         */
        private fun createViewModelFactory(activity: LoginActivity): ViewModelProvider.Factory =
            LoginViewModel.provideFactory(activity.assistedFactory, activity.type)

    }

    /**
     * onCreate assigns primaryVisibility to contentLayout and secondaryVisibility to itemGroup,
     * and openEmailLogin calls launch.
     */
    interface LoginNavigator {
        val primaryVisibility: Int
        val secondaryVisibility: Int

        fun launch(intent: Intent)
    }

    class StartActivityNavigator(
        private val activity: LoginActivity,
    ) : LoginNavigator {
        /**
         * In the Login entry, contentLayout is removed and itemGroup is shown. The email screen is
         * started plainly, so its result is not observed here.
         */
        override val primaryVisibility: Int = View.GONE
        override val secondaryVisibility: Int = View.VISIBLE

        override fun launch(intent: Intent) {
            activity.startActivity(intent)
        }
    }

    class ResultLauncherNavigator(
        private val activity: LoginActivity,
    ) : LoginNavigator {
        /**
         * In the Multiple entry, contentLayout is shown and itemGroup is INVISIBLE, so it still
         * takes up layout space. The email screen goes through resultLauncher, so its outcome
         * returns through returnAuthResult.
         */
        override val primaryVisibility: Int = View.VISIBLE
        override val secondaryVisibility: Int = View.INVISIBLE

        override fun launch(intent: Intent) {
            activity.resultLauncher.launch(intent)
        }
    }

    @Inject
    lateinit var launchIntroActivityManager: HomeRouter

    @Inject
    lateinit var assistedFactory: LoginViewModel.AssistedFactory

    /**
     * The factory is built on first access, which is observeViewModel during onCreate, so
     * assistedFactory and type must already be readable by then.
     */
    private val viewModel: LoginViewModel by viewModels {
        createViewModelFactory(this)
    }
    private val binding: ButtonGroupBinding by bindingLazy { createBinding(this) }
    /**
     * The returned value is cast to AuthenticationResult and handed to returnAuthResult, which
     * puts it back under the same "result_authenticated" key.
     */
    private val resultLauncher = registerResultLauncher("result_authenticated") { returnAuthResult(this, it as AuthenticationResult) }
    private val type: LoginEntryType by IntentHelper.intentExtra()

    /** Inflates the screen binding during lazy view initialization. */
    private fun createBinding(activity: LoginActivity): ButtonGroupBinding =
        ButtonGroupBinding.inflate(activity.layoutInflater)

    /**
     * Passes the authentication result back to the caller and finishes this screen.
     */
    private fun returnAuthResult(
        activity: LoginActivity,
        activityResult: AuthenticationResult,
    ) {
        // The activity's own launching intent is reused as the result data, so its original
        // extras, such as "type", go back with the result.
        activity.intent.putExtra("result_authenticated", activityResult)
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }

    override fun onTwitterResult(result: TwitterSession) {
        // Arguments are passed as id, email, then screen name, with "twitter" as the provider
        // label; the Facebook path uses the same order.
        viewModel.loginWithProvider(
            result.userId,
            result.email,
            result.screenName,
            "twitter",
        )
    }

    private fun startFacebookLogin() {
        // A new handler replaces any earlier one on every tap. It is kept on the ViewModel so
        // onActivityResult can reach its callbackManager.
        viewModel.navigator = (
            object : FacebookLoginHandler(this@LoginActivity) {
                override fun onLoginSuccess(
                    userId: String,
                    userName: String,
                    email: String,
                ) {
                    this@LoginActivity.viewModel.loginWithProvider(
                        userId,
                        email,
                        userName,
                        "facebook",
                    )
                }

                override fun onLoginError(message: String) {
                    // The empty lambda means closing the dialog does nothing further.
                    MessageDialog(this@LoginActivity, message) {}
                        .show()
                }
            }
        )
        // This is non-null because it was assigned just above.
        viewModel.navigator!!.startLogin()
    }

    /**
     * Each call creates a new navigator. onCreate calls this twice and openEmailLogin once; they
     * share no state beyond the activity reference.
     */
    private fun createNavigator(): LoginNavigator =
        when (type) {
            LoginEntryType.Login -> StartActivityNavigator(this)
            LoginEntryType.Multiple -> ResultLauncherNavigator(this)
        }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nothing is forwarded while no Facebook handler has been set, because both safe calls
        // then yield null.
        viewModel.navigator?.callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access to binding inflates the layout lazily.
        edgeToEdgeHelper().applyEdgeToEdge(binding.root)
        observeViewModel()
        setupClickListeners()
        // This visibility split happens once per onCreate; entry type Login shows itemGroup, and
        // entry type Multiple shows contentLayout.
        binding.contentLayout.visibility = createNavigator().primaryVisibility
        binding.itemGroup.visibility = createNavigator().secondaryVisibility
    }

    /**
     * Logs a login view on each start.
     */
    override fun onStarted(firstStart: Boolean) {
        // The firstStart flag is ignored, so every start counts as a view, including returns from
        // other screens.
        AnalyticsEvents.logLoginView()
    }

    /** Observes route, result, loading, and error state coming from the ViewModel. */
    private fun observeViewModel() {
        with(launchIntroActivityManager) {
            setPendingCallback()
        }
        viewModel.authResult.observeEvent(this) {
            // Login hands the user to the router. Multiple returns tokens to the caller instead of
            // routing.
            when (it) {
                is LoginResult.Login -> launchIntroActivityManager.routeUser(it.user)
                is LoginResult.Multiple -> {
                    // The three tokens go in the order access, refresh, id. The key matches
                    // returnAuthResult, so callers read both return paths the same way.
                    intent.putExtra(
                        "result_authenticated",
                        AuthenticationResult(
                            it.auth.accessToken,
                            it.auth.refreshToken,
                            it.auth.idToken,
                        ),
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        // Only non-null loading values reach applyLoadingState; errors are one-shot events, so
        // each message is shown once.
        viewModel.loadingState.observeNonNull(this, ::applyLoadingState)
        viewModel.errorState.observeEvent(this, ::showMessage)
    }

    /** Applies the loading state to the screen. */
    private fun applyLoadingState(isLoading: Boolean) {
        // True starts the content animation and false ends any running transition.
        if (isLoading) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    /** Shows an error message to the user. */
    private fun showMessage(message: String?) {
        showErrorDialog(message)
    }

    /**
     * Wires close, email, X, Facebook, sign-up, and Bitfan ID buttons to the login flow.
     */
    private fun setupClickListeners() {
        with(binding) {
            backButton.setClickAction { closeScreen() }
            emailLoginButton.setClickAction { openEmailLogin() }
            xLoginButton.setClickAction { openXLogin() }
            facebookLoginButton.setClickAction { onFacebookClick() }
            signUpButton.setClickAction { openSignUp() }
            bitfanIdButton.setClickAction { showBitfanIdDialog() }
        }
    }

    /** Shows the Bitfan ID dialog. */
    private fun showBitfanIdDialog() {
        BitfanIdDialogFragment.newInstance().show(supportFragmentManager, null)
    }

    /** Closes this login screen. */
    private fun closeScreen() {
        finish()
    }

    /** Opens the sign-up entry and finishes this login screen. */
    private fun openSignUp() {
        startActivity(SignUpActivity.createIntent(this))
        // Finishing after the start means sign-up replaces login instead of stacking on top of it.
        finish()
    }

    /** Opens X login; the result arrives in onTwitterResult. */
    private fun openXLogin() {
        TwitterLoginFragment.newInstance(false).navigateToActivity(this)
    }

    /** Launches the email login screen through the navigator for the entry type. */
    private fun openEmailLogin() {
        val intent = LoginEmailActivity.createIntent(this, type)
        // With entry type Login this is a plain startActivity. With Multiple it goes through
        // resultLauncher, whose callback finishes this screen with the result.
        createNavigator().launch(intent)
    }

    /** Starts Facebook login. */
    private fun onFacebookClick() {
        startFacebookLogin()
    }
}
