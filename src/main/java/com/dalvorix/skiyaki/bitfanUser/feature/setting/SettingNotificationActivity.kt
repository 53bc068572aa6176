/*
 * Shows one notification on/off switch for the loaded account and enables the save control only
 * when the switch differs from the stored value. The view model drives the loading indicator, the
 * switch state after a load or save, and error dialogs. Each onStarted call reloads the user and
 * logs a view event. Turning the switch on while the system blocks notifications reverts it and
 * offers the app's system notification settings instead.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.analytics.AnalyticsEvents
import app.common.util.areNotificationsEnabled
import app.common.util.createAppNotificationSettingsIntent
import common.observeNonNull
import base.observeEvent
import app.settings.databinding.SwitchRowBinding
import ui.dialogs.ConfirmOptionDialog
import extensions.hideLoading
import extensions.setClickAction
import extensions.showLoading
import extensions.viewBinding
import app.settings.AccountViewModel

class SettingNotificationActivity : SettingNotificationBaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingNotificationActivity::class.java)
        }
    }

    private val binding by viewBinding { SwitchRowBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<AccountViewModel>()

    override fun onStarted(firstStart: Boolean) {
        viewModel.loadUser()
        AnalyticsEvents.logNotificationSettingView()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)

        viewModel.loadingState.observeNonNull(this) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.savedState.observeNonNull(this) { isEnabled ->
            binding.toggleSwitch.isChecked = isEnabled
            // Save is enabled only when the switch differs from viewModel.loaded. For example, if
            // loaded is true and the switch is true, save is disabled.
            binding.valueView.isEnabled = binding.toggleSwitch.isChecked != viewModel.loaded
        }

        binding.iconView.setClickAction {
            finish()
        }

        binding.valueView.setClickAction {
            saveSetting()
        }

        binding.toggleSwitch.setClickAction {
            // Turning off, or turning on while system notifications are allowed, only recomputes
            // whether save is enabled. Turning on while notifications are blocked takes the else
            // branch.
            if (!binding.toggleSwitch.isChecked || areNotificationsEnabled) {
                binding.valueView.isEnabled = binding.toggleSwitch.isChecked != viewModel.loaded
            } else {
                // Notifications are blocked by the system: revert the switch and offer the system settings
                binding.toggleSwitch.isChecked = false

                ConfirmOptionDialog(this) {
                    createAppNotificationSettingsIntent()
                        .apply(::startActivity)
                }.show()
            }
        }

        binding.infoRow.setClickAction {
            // Passes the stored value viewModel.loaded, not any unsaved switch change.
            SettingNotificationTestActivity.createIntent(this, viewModel.loaded)
                .apply(::startActivity)
        }

        // Each event pairs a message with whether to close, and finishing waits for the dialog's
        // callback.
        viewModel.profileState.observeEvent(this) { (message, shouldFinish) ->
            showErrorDialog(message) { if (shouldFinish) finish() }
        }
    }

    private fun saveSetting() {
        // The result returns through savedState, which resets the switch and the save control.
        viewModel.updatePreference(binding.toggleSwitch.isChecked)
    }
}
