/*
 * Decides where the app goes at startup while keeping the system splash screen up. The splash is
 * released only before a dialog is shown or in onErrorDismissed. onCreate installs the splash or a
 * theme, subscribes to the view model's events, then either shows an offline dialog or refreshes
 * remote config. The event handlers read the intent's deep link: activation links clear stored
 * user data and log in, and a password reset opens its own screen. Otherwise a logged-in user is
 * fetched and routed, and others see the intro.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.account.api.AppPreferences
import app.account.api.isLoggedIn
import app.account2.HomeRouter
import app.article.format.clearTaskStack
import app.article.format.launchActivityAndFinish
import app.article.format.parseIntentData
import app.common.delegate.DelegateFactory
import app.common.arch.observe
import util.isOnline
import app.core.SessionManager
import app.deeplink.DeepLink.ActivateLink
import app.deeplink.DeepLink.PasswordResetLink
import app.deeplink.DeepLink.ReactivateLink
import app.dialogs.InfoDialog
import app.dialogs.TitledOkDialog
import app.intents.ChatIntents
import app.startup.StartupThemes
import app.startup.StartupViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : HiltSplashActivity() {

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var loginManager: SessionManager

    @Inject
    lateinit var loginDirections: ChatIntents

    @Inject
    lateinit var launchIntroActivityManager: HomeRouter

    private var splashScreen: SplashScreen? = null
    private val viewModel: StartupViewModel by viewModels()

    /**
     * True unless the intent sets it false, as createIntent does; when false no splash screen is
     * installed, so splashScreen stays null and the keep/release calls do nothing.
     */
    private val isLaunch: Boolean by DelegateFactory.activityExtra(defaultValue = true)

    private fun keepSplashOnScreen() {
        splashScreen?.setKeepOnScreenCondition(::keepSplashCondition)

    }

    private fun releaseSplashScreen() {
        splashScreen?.setKeepOnScreenCondition(::releaseCondition)
    }

    private fun observeViewModel() {
        observe(viewModel.mainEvent, this, ::handleNavigation)
        observe(viewModel.updateEvent, this, ::showForceUpdate)
        observe(viewModel.errorEvent, this, ::showErrorMessage)
        observe(viewModel.userEvent, this, ::onUserLoaded)
        observe(viewModel.loginSuccessEvent, this, ::proceedToMain)
        observe(viewModel.refreshEvent, this, ::handleLaunchRoute)
    }

    /**
     * Registered as a property because the Activity Result API needs registration before the
     * activity starts. A successful result refetches the user; any other result opens the intro.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) viewModel.fetchCurrentUser()
        else launchIntroActivityManager.openIntro()
    }

    private fun resetLoginManager() = loginManager.purgeUserData()


    override fun onCreate(savedInstanceState: Bundle?) {
        when {
            // The splash screen or theme has to be in place before super.onCreate applies the
            // activity's theme.
            isLaunch -> splashScreen = installSplashScreen()
            else -> setTheme(StartupThemes.SPLASH)
        }
        super.onCreate(savedInstanceState)

        keepSplashOnScreen()
        loginManager.logoutIfNotLoggedIn()

        launchIntroActivityManager.apply {
            setPendingCallback(splashScreen)
            // takeIf yields null for non-launch starts, so only a launch start passes
            // finishTaskAfterBack.
            observeNavigation(::finishTaskAfterBack.takeIf { isLaunch })
        }


        observeViewModel()

        when {
            // A logged-in user with no connection gets a dialog whose callback ends the task, and
            // no remote work starts.
            prefs.isLoggedIn() && !isOnline(this) -> {
                releaseSplashScreen()
                TitledOkDialog(this, ::finishTaskAfterSplash).show()
            }

            else -> viewModel.refreshRemoteConfig()
        }
    }

    override fun onErrorDismissed() {
        releaseSplashScreen()
    }


    /**
     * Runs on refreshEvent and acts only on activation links, purging stored user data before the
     * token login. ReactivateLink goes through resultLauncher.
     */
    private fun handleLaunchRoute(unit: Unit) {
        val data = parseIntentData()
        when (data) {
            is ActivateLink -> {
                resetLoginManager()
                viewModel.loginWithConfirmationToken(data.confirmationToken)
            }

            is ReactivateLink -> {
                resetLoginManager()
                resultLauncher.launch(
                    loginDirections.createChatInviteIntent(
                        this, data.confirmationToken
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Runs on mainEvent and parses the intent again. Activation links only sync the device token,
     * and a password reset opens its screen and finishes this one. With no link, the stored login
     * state chooses between fetching the user and the intro.
     */
    private fun handleNavigation(unit: Unit) {
        when (val data = parseIntentData()) {
            is ActivateLink -> viewModel.syncDeviceToken()
            is ReactivateLink -> viewModel.syncDeviceToken()

            is PasswordResetLink -> launchActivityAndFinish(
                loginDirections.createChatRoomIntent(
                    this, data.passwordResetToken
                ),
                false
            )

            else -> if (prefs.isLoggedIn()) viewModel.fetchCurrentUser()
            else launchIntroActivityManager.openIntro()
        }
    }
    
    
    private fun showForceUpdate(unit: Unit) {
        releaseSplashScreen()
        InfoDialog(this, ::exitApp).show()
    }

    /**
     * Clears the task stack, then finishes this activity and those below it with the same
     * affinity.
     */
    private fun exitApp() {
        clearTaskStack()
        finishAffinity()
    }

    private fun showErrorMessage(error: String?) {
        releaseSplashScreen()
        showErrorDialog(error, ::finishTaskOnError)
    }

    private fun finishTaskOnError() = finishAndRemoveTask()

    private fun onUserLoaded(user: User) {
        launchIntroActivityManager.routeUser(user)
    }

    private fun proceedToMain(unit: Unit) = viewModel.fetchCurrentUser()

    
    private fun finishTaskAfterBack() = finishAndRemoveTask()
    private fun finishTaskAfterSplash() = finishAndRemoveTask()

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, SplashActivity::class.java).apply { putExtra("isLaunch", false) }

        // Passed as references to setKeepOnScreenCondition: true holds the splash, false lets it
        // dismiss.
        private fun keepSplashCondition(): Boolean = true
        private fun releaseCondition(): Boolean = false


    }
}
