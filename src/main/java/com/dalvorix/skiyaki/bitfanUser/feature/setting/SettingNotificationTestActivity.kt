/*
 * Runs a staged notification check: resetTestUi marks four status rows as loading and asks
 * SettingsViewModel to start, and each row is then settled by an event from one of the view
 * model's streams observed in onCreated. The shared valid flag starts true on every run and is
 * only ever cleared by a failing row. After the token-register result, valid decides whether a
 * test notification is sent or the notification row is failed at once. The bitfanState event ends
 * the run, re-enables the buttons and, if nothing failed, opens a waiting dialog whose open state
 * the push receiver reads through inProgress.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import app.analytics.AnalyticsEvents
import app.analytics.ShareUrlBuilder
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.common.res.ColorResources
import app.common.res.StringRes
import app.settings.databinding.RowItemBinding
import ui.dialogs.ConfirmLeaveDialog
import ui.dialogs.InfoOnlyDialog
import ui.dialogs.ProgressInfoDialog
import app.article.format.navigateToActivity
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.safelyEndTransition
import extensions.setClickAction
import extensions.setTextFromResource
import extensions.setVisibleOrHidden
import base.observeEvent
import javax.inject.Inject
import app.account2.NavigationHelper
import app.account2.PushMessageReceiverInfo
import app.account2.PushNotifier
import app.settings.CountryCodeTable
import app.settings.MessageStrings
import app.common.util.createAppNotificationSettingsIntent
import observers.observeNonNull
import app.dialogs.WebDialogFragment

/**
 * 通知の設定状態、デバイス設定、テスト送信の結果を段階的に確認する画面。
 */
class SettingNotificationTestActivity : SettingNotificationTestBaseActivity() {

    // プッシュメッセージの受信を管理する。
    private lateinit var pushReceiver: PushNotifier

    // 通知テスト全体の状態を管理するViewModel。
    private val viewModel by viewModels<SettingsViewModel>()
    private val binding: RowItemBinding by bindingLazy { RowItemBinding.inflate(layoutInflater) }

    @Inject
    lateinit var pushMessageReceiverManagerFactory: NavigationHelper

    /**
     * Read from the extra written by createIntent; false when the screen is started without that
     * extra.
     */
    private val isBitfanSetting
        get() = intent.getBooleanExtra(BITFAN_SETTING, false)

    // テスト通知の待機ダイアログを表示中かどうか。
    private var inProgress: Boolean = false

    // すべてのチェックが成功しているかどうか。
    private var valid = true


    /**
     * 画面を初期化し、各チェックの状態を監視してテストを開始する。
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        edgeToEdgeViewApplier.applyDefaultInset(binding.root)
        // The receiver gets a lambda rather than the current value, so each time it checks it sees
        // whatever inProgress holds at that moment.
        pushReceiver = pushMessageReceiverManagerFactory.create(
            PushMessageReceiverInfo.SettingNotificationTest(
                binding.root,
                { inProgress }
            )
        )

        // Network availability only starts or ends the layout transition; it never touches the
        // check rows or valid.
        viewModel.networkState.observeNonNull(this) { hasNetwork ->
            if (hasNetwork) {
                animateContentLayout()
            } else {
                safelyEndTransition()
            }
        }
        // Each of the next three streams settles one row in the same way: the result picks the
        // icon and shows or hides the message, the row leaves its loading state, and a failure
        // writes the message and clears valid, which only resetTestUi sets back.
        viewModel.deviceState.observeEvent(this) {
            updateBitfanSettingError(it)
            updateBitfanSettingState(false)
            if (!it) {
                binding.bitfanSettingErrorMessage.setTextFromResource(MessageStrings.bitfanSettingError)
                valid = false
            }
        }
        viewModel.tokenState.observeEvent(this) {
            updateDeviceSettingError(it)
            updateDeviceSettingState(false)
            if (!it) {
                binding.deviceSettingErrorMessage.setTextFromResource(MessageStrings.deviceSettingError)
                valid = false
            }
        }
        // The token-register result is the last precheck, so it hands control to finishTestFlow,
        // which reads valid only after this row has had its chance to clear it.
        viewModel.testState.observeEvent(this) { apiResult ->
            updateTokenRegisterError(apiResult.isSuccess)
            updateTokenRegisterState(false)
            if (!apiResult.isSuccess) {
                binding.tokenRegisterErrorMessage.text = apiResult.resolveErrorMessage()
                valid = false
            }
            finishTestFlow()
        }
        viewModel.notificationState.observeEvent(this) { apiResult ->
            updateNotificationTestError(apiResult.isSuccess)
            updateNotificationTestState(false)
            if (!apiResult.isSuccess) {
                binding.notificationTestErrorMessage.text = apiResult.resolveErrorMessage()
                valid = false
            }
            // Both paths that settle the notification row end with this call, here after a
            // notification was sent and in finishTestFlow after it was skipped.
            viewModel.clearBitfanSettings()
        }
        // Ends a run: the event value shows or hides the report and help buttons and enables the
        // test button, which now reads as a retry; the waiting dialog opens only if no row failed.
        viewModel.bitfanState.observeEvent(this) {
            updateReportButtons(it)
            binding.testButton.text = getString(MessageStrings.testAgain)
            if (valid) startWaiting()
        }
        // Worked cases: isSuccessful true shows the hint whatever the other fields hold; false
        // with enableNetwork true shows errorMessage; false with enableNetwork false shows the
        // generic error text.
        viewModel.errorState.observeEvent(this) { (enableNetwork, isSuccessful, errorMessage) ->
            if (isSuccessful) showSettingsHint()
            else if (enableNetwork) showErrorDialog(errorMessage)
            else showErrorDialog(getString(StringRes.genericError))
        }
        binding.sendReport.setClickAction {
            showConfirmDialog()
        }
        binding.showHelp.setClickAction {
            WebDialogFragment.newInstance(
                getString(MessageStrings.helpTitle),
                ShareUrlBuilder.getInviteUrl(this),
            ).navigateToActivity(this)
        }
        binding.testButton.setClickAction {
            resetTestUi()
        }
        binding.backButton.setClickAction { finish() }
        binding.bitfanSettingErrorMessage.setClickAction { finish() }
        binding.deviceSettingErrorMessage.setClickAction { startActivity(createAppNotificationSettingsIntent()) }
        // The first run starts as soon as the screen is created, after every observer above is
        // attached.
        resetTestUi()
    }

    /**
     * After confirmation, the current message text of all four rows goes to registerDevice; a row
     * that passed still holds the text cleared by resetTestUi.
     */
    private fun showConfirmDialog() {
        ConfirmLeaveDialog(this) {
            viewModel.registerDevice(
                binding.bitfanSettingErrorMessage.text.toString(),
                binding.deviceSettingErrorMessage.text.toString(),
                binding.tokenRegisterErrorMessage.text.toString(),
                binding.notificationTestErrorMessage.text.toString(),
                this,
            )
        }.show()
    }

    private fun showSettingsHint() {
        InfoOnlyDialog(this).show()
    }

    /**
     * テスト通知完了待機中のダイアログを開く。
     */
    private fun startWaiting() {
        // The receiver created in onCreated reads this flag through its lambda, so it must
        // be set before the dialog is shown.
        inProgress = true
        // The callback handed to the dialog clears inProgress, so the receiver stops treating the
        // screen as waiting once that callback runs.
        ProgressInfoDialog(this) { inProgress = false }.show()
    }

    /**
     * 入力欄とステータス表示を初期状態に戻し、テストを開始する。
     */
    private fun resetTestUi() {
        // valid must be reset first: the observers can only clear it, so a failure left from the
        // previous run would otherwise skip the test notification.
        valid = true
        updateBitfanSettingState(true)
        updateDeviceSettingState(true)
        updateTokenRegisterState(true)
        updateNotificationTestState(true)
        updateBitfanSettingError(true)
        updateDeviceSettingError(true)
        updateTokenRegisterError(true)
        updateNotificationTestError(true)
        // Hides report and help and disables the test button, so a new run cannot be started until
        // the bitfanState event arrives.
        updateReportButtons(false)
        // Old messages are cleared so that a report sent later carries only this run's failures.
        binding.bitfanSettingErrorMessage.text = null
        binding.deviceSettingErrorMessage.text = null
        binding.tokenRegisterErrorMessage.text = null
        binding.notificationTestErrorMessage.text = null
        binding.testButton.text = getString(MessageStrings.testRunning)
        // Starts the check chain; the results come back through the state flows observed in
        // onCreated.
        viewModel.updateNotificationToggle(this, isBitfanSetting)
    }

    /**
     * Bitfan設定の確認中表示を切り替える。
     */
    private fun updateBitfanSettingState(isLoading: Boolean) {
        updateStatusViews(
            isLoading,
            binding.bitfanSettingRefreshProgress,
            binding.bitfanSettingIcon,
            binding.bitfanSettingTitle,
        )
    }

    /**
     * Bitfan設定の確認結果を表示する。
     */
    private fun updateBitfanSettingError(isValid: Boolean) {
        updateErrorViews(isValid, binding.bitfanSettingIcon, binding.bitfanSettingErrorMessage)
    }

    /**
     * 端末設定の確認中表示を切り替える。
     */
    private fun updateDeviceSettingState(isLoading: Boolean) {
        updateStatusViews(
            isLoading,
            binding.deviceSettingRefreshProgress,
            binding.deviceSettingIcon,
            binding.deviceSettingTitle,
        )
    }

    /**
     * 端末設定の確認結果を表示する。
     */
    private fun updateDeviceSettingError(isValid: Boolean) {
        updateErrorViews(isValid, binding.deviceSettingIcon, binding.deviceSettingErrorMessage)
    }

    /**
     * トークン登録の確認中表示を切り替える。
     */
    private fun updateTokenRegisterState(isLoading: Boolean) {
        updateStatusViews(
            isLoading,
            binding.tokenRegisterRefreshProgress,
            binding.tokenRegisterIcon,
            binding.tokenRegisterTitle,
        )
    }

    /**
     * トークン登録の確認結果を表示する。
     */
    private fun updateTokenRegisterError(isValid: Boolean) {
        updateErrorViews(isValid, binding.tokenRegisterIcon, binding.tokenRegisterErrorMessage)
    }

    /**
     * ローディングとアイコンの表示状態、ラベル色をまとめて切り替える共通処理。
     */
    private fun updateStatusViews(
        isLoading: Boolean,
        progress: View,
        icon: View,
        label: TextView,
    ) {
        // Worked case: isLoading true shows the progress, hides the icon and greys the label with
        // the inactive color; false reverses all three.
        progress.setVisibleOrHidden(isLoading)
        icon.setVisibleOrHidden(!isLoading)
        label.setTextColor(getColor(if (isLoading) ColorResources.inactive else ColorResources.textPrimary))
    }

    /**
     * 結果に応じてアイコンを切り替え、失敗時のみエラーメッセージを表示する。
     */
    private fun updateErrorViews(isValid: Boolean, icon: ImageView, label: TextView) {
        // Example: isValid false shows the failure icon and makes the message visible; a passing
        // row keeps its message hidden even if text remains in it.
        icon.setImageResource(if (isValid) CountryCodeTable.checkSuccess else CountryCodeTable.checkFailure)
        label.isVisible = !isValid
    }

    private fun updateReportButtons(isEnable: Boolean) {
        binding.sendReport.isVisible = isEnable
        binding.showHelp.isVisible = isEnable
        binding.testButton.isEnabled = isEnable
        // The tint follows the enabled state, primary when the button is usable and inactive
        // otherwise.
        binding.testButton.backgroundTintList =
            ColorStateList.valueOf(
                getColor(if (isEnable) ColorResources.primary else ColorResources.inactive)
            )
    }

    /**
     * すべてのチェックが成功していればテスト通知を送信し、そうでなければテスト通知の確認を失敗として終える。
     */
    private fun finishTestFlow() {
        // Reached from the token-register result; valid is false here if any of the earlier checks
        // failed, and then the notification row is failed without calling sendTestNotification.
        if (valid) {
            viewModel.sendTestNotification(this)
        } else {
            // No message text is written for this row on this path, unlike the server failures
            // handled in the notificationState observer.
            updateNotificationTestError(false)
            updateNotificationTestState(false)
            viewModel.clearBitfanSettings()
        }
    }

    /**
     * テスト通知の確認中表示を切り替える。
     */
    private fun updateNotificationTestState(isLoading: Boolean) {
        updateStatusViews(
            isLoading,
            binding.notificationTestRefreshProgress,
            binding.notificationTestIcon,
            binding.notificationTestTitle,
        )
    }

    /**
     * テスト通知の確認結果を表示する。
     */
    private fun updateNotificationTestError(isValid: Boolean) {
        updateErrorViews(isValid, binding.notificationTestIcon, binding.notificationTestErrorMessage)
    }

    /**
     * 画面表示のイベントを記録する。
     */
    override fun onFirstResumed(firstResume: Boolean) {
        AnalyticsEvents.logNotificationTestView()
    }

    /**
     * 表示用のエラーメッセージを返す。
     */
    private fun SettingsViewModel.ApiResult.resolveErrorMessage(): String {
        // Example: a failure with enableNetwork true shows the errorMessage it carries; the same
        // failure with enableNetwork false shows the generic error string instead.
        return if (enableNetwork) {
            errorMessage
        } else {
            getString(StringRes.genericError)
        }
    }

    companion object {
        private const val BITFAN_SETTING = "bitfanSetting"

        /**
         * この画面を開くIntentを作る。
         *
         * @param context 呼び出し元のコンテキスト
         * @return この画面を開くIntent
         */
        fun createIntent(context: Context, isBitfan: Boolean): Intent {
            // The flag stored here is read back through isBitfanSetting and passed to
            // updateNotificationToggle at the start of every run.
            val intent = Intent(context, SettingNotificationTestActivity::class.java)
            intent.putExtra(BITFAN_SETTING, isBitfan)
            return intent
        }
    }
}
