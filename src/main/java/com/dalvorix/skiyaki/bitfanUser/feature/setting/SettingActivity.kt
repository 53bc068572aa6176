/*
 * Hosts the settings screen: it shows SettingTopFragment and reacts to the view model's logout,
 * switching and error flows. Logout starts when LogoutDialogFragment calls onLogoutConfirmed,
 * which calls viewModel.logout(); the outcome comes back on logoutFlow. Pending clears user data
 * and navigates at once, Idle clears it and waits for a confirmation dialog, and UserSwitch only
 * closes this activity.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import app.account.api.UserAppModel
import alert.BaseAlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.article.databinding.ConstraintRootBinding
import extensions.animateContentLayout
import extensions.navigateWithBackStack
import extensions.replaceFragment
import extensions.safelyEndTransition
import javax.inject.Inject
import app.multiaccount.ui.LogoutDialogFragment
import app.multiaccount.ui.StringIds
import app.intents.HomeIntentFactory
import observers.observeAll
import app.core.SessionManager
import multiaccount.UserState
import utils.observeNonNull
import app.settings.UserSettingsViewModel

@AndroidEntryPoint
class SettingActivity : SettingBaseActivity(), LogoutDialogFragment.LogoutListener {
    /**
     * Provides logoutFlow, switchingFlow and errorFlow, and receives logout() from
     * onLogoutConfirmed.
     */
    private val viewModel: UserSettingsViewModel by viewModels()

    @Inject
    lateinit var splashDirections: HomeIntentFactory

    @Inject
    lateinit var loginManager: SessionManager

    @Inject
    lateinit var userAppModel: UserAppModel

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        val binding = ConstraintRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        edgeToEdgeHelper.applyEdgeToEdge(binding.root)
        replaceFragment(SettingTopFragment.create())

        // アカウントログアウト時の処理
        with(viewModel) {
            // Pending and Idle both purge user data through loginManager; they differ only in
            // whether navigation waits for the user to tap the dialog's positive button.
            logoutFlow.observeAll(this@SettingActivity) { state ->
                when (state) {
                    UserState.Pending -> logoutAndRestart()
                    UserState.Idle -> showLogoutDialog()
                    is UserState.UserSwitch -> finish()
                }
            }

            // true plays the content-layout animation and false ends it, so each true should be
            // followed by a false.
            switchingFlow.observeNonNull(this@SettingActivity) {
                if (it) {
                    animateContentLayout()
                } else {
                    safelyEndTransition()
                }
            }

            // Dialogの表示
            errorFlow.observeAll(this@SettingActivity) { showMessage(it) }
        }
    }

    /**
     * セッションを破棄してSplashから再起動する.
     */
    private fun logoutAndRestart() {
        loginManager.purgeUserData()
        navigateWithBackStack(splashDirections)
    }

    /**
     * セッションを破棄し、ダイアログで確認後にSplashから再起動する.
     */
    private fun showLogoutDialog() {
        // User data is purged before the dialog appears, so the session is already gone even if
        // the positive button is never tapped.
        loginManager.purgeUserData()
        val message = getString(StringIds.logoutConfirmMessage)
        BaseAlertDialog(
            context = this,
            message = message,
            onPositiveClick = { navigateWithBackStack(splashDirections) }).show()
    }

    /**
     * Called through LogoutListener once the user confirms in LogoutDialogFragment.
     */
    override fun onLogoutConfirmed() {
        viewModel.logout()
    }
}
