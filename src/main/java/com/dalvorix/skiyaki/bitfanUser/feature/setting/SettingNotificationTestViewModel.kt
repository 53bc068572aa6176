/*
 * Runs a staged check of push notification setup and publishes each stage's outcome on its own
 * status event for the screen to observe. checkSettingsStatuses drives the first stages: it posts
 * the network flag it is given, then the device check, then the stored-token verification through
 * the auth repository. checkTokenSettings and runNotificationTest are started separately. The test
 * request carries the error texts from earlier stages and is bracketed by loading events. Remote
 * outcomes are wrapped in ApiResult so a false check and a thrown error reach observers
 * differently.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.LiveEvent
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import data.AuthRepository
import data.PrefsStore
import data.getToken
import errors.toErrorText
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository.NotificationRepository
import util.SettingsChecks

class SettingNotificationTestViewModel(
    private val authRepository: AuthRepository,
    private val notificationRepository: NotificationRepository,
    private val sharedPreferences: PrefsStore
) : BaseViewModel() {

    /**
     * Set true before the notification test request and false after its outcome is posted.
     */
    private val loadingStatus: LiveEvent<Boolean> = createLoadingEvent()

    private val networkSettingsStatus = createStatusEvent<Boolean>()
    private val deviceSettingsStatus = createStatusEvent<Boolean>()
    private val bitfanSettingsStatus = createStatusEvent<ApiResult>()
    private val tokenSettingsStatus = createStatusEvent<ApiResult>()
    private val testSettingsStatus = createStatusEvent<ApiResult>()

    /**
     * triggerTest posts true here, and the view model does nothing else with it.
     */
    private val testTrigger = createStatusEvent<Boolean>()

    /**
     * createFailure marks a false check with enableNetwork false. createError keeps enableNetwork
     * true and carries the text of the thrown error.
     */
    data class ApiResult(
        val enableNetwork: Boolean,
        val isSuccess: Boolean,
        val errorMessage: String
    ) {

        companion object {
            fun createFailure() = ApiResult(false, false, "")
            fun createSuccess() = ApiResult(true, true, "")
            fun createError(errorMessage: String) = ApiResult(true, false, errorMessage)
        }
    }

    /**
     * Reads the token before launching, then starts a separate coroutine, so callers return
     * without waiting and the outcome arrives only on the bitfan status.
     */
    private suspend fun runSettingsCheck(context: Context) {
        val token = sharedPreferences.getToken()
        viewModelScope.launch {
            val result = runCatching {
                // The token check runs next to a one-second delay and both are awaited
                coroutineScope {
                    val test = async {
                        delay(1000)
                    }
                    val verifyResult = async {
                        // The && short-circuits, so with the network off verifyToken is never
                        // called and the stage posts createFailure.
                        SettingsChecks.isNetworkEnabled(context) && authRepository.verifyToken(token)
                    }
                    // Awaiting the delay as well means the status is posted no sooner than about
                    // one second after the check starts, even when verification answers at once.
                    test.await()
                    verifyResult.await()
                }
            }

            // An error thrown in either async leaves coroutineScope and is caught by runCatching,
            // which turns it into createError.
            result.onSuccess { wasVerified ->
                val status = if (wasVerified) ApiResult.createSuccess() else ApiResult.createFailure()
                getBitfanSettingsStatus() postStatus status
            }.onFailure { error ->
                getBitfanSettingsStatus() postStatus ApiResult.createError(error.toErrorText())
            }
        }
    }

    fun checkTokenSettings(context: Context) {
        viewModelScope.launch {
            val result = runCatching {
                // As in the bitfan check, a disabled network skips checkToken and yields
                // createFailure.
                SettingsChecks.isNetworkEnabled(context) &&
                    notificationRepository.checkToken(
                        sharedPreferences.getToken()
                    )
            }
            result.onSuccess { wasVerified ->
                val status = if (wasVerified) ApiResult.createSuccess() else ApiResult.createFailure()
                getTokenSettingsStatus() postStatus status
            }.onFailure { error ->
                getTokenSettingsStatus() postStatus ApiResult.createError(error.toErrorText())
            }
        }
    }

    fun runNotificationTest(
        bitfanSettingsError: String,
        deviceSettingsError: String,
        tokenSettingsError: String,
        testSettingsError: String,
        context: Context
    ) {
        viewModelScope.launch {
            getLoadingStatus() postLoading true
            var result = runCatching {
                SettingsChecks.isNetworkEnabled(context) &&
                        notificationRepository.sendTest(
                            bitfanVersion = "5.1.2",
                            deviceFullName = Build.DEVICE,
                            androidVersion = Build.VERSION.RELEASE,
                            token = sharedPreferences.getToken(),
                            bitfanSettingsErrorText = bitfanSettingsError.ifEmpty { null },
                            deviceSettingsErrorText = deviceSettingsError.ifEmpty { null },
                            tokenSettingsErrorText = tokenSettingsError.ifEmpty { null },
                            testSettingsErrorText = testSettingsError.ifEmpty { null },
                            date = AppDate()
                        )
            }
            result.onSuccess { status ->
                getTestSettingsStatus() postStatus if (status) ApiResult.createSuccess() else ApiResult.createFailure()
            }

            result.onFailure { error ->
                getTestSettingsStatus() postStatus ApiResult.createError(error.toErrorText())
            }
            // Reached after either outcome, because runCatching holds back a thrown sendTest
            // error.
            getLoadingStatus() postLoading false
        }
    }

    fun triggerTest() {
        testTrigger postStatus true
    }

    fun getTestTrigger() = testTrigger

    fun getNetworkSettingsStatus() = networkSettingsStatus
    fun getDeviceSettingsStatus() = deviceSettingsStatus
    fun getTokenSettingsStatus() = tokenSettingsStatus
    fun getTestSettingsStatus() = testSettingsStatus
    fun getBitfanSettingsStatus() = bitfanSettingsStatus

    /**
     * Staggers the results, with network at about one second, device at about two, and the bitfan
     * check starting after that. internetEnabled is posted as passed in and is not checked again
     * here.
     */
    fun checkSettingsStatuses(context: Context, internetEnabled: Boolean) {
        viewModelScope.launch {
            kotlin.runCatching {
                delay(1000L)

                getNetworkSettingsStatus() postStatus internetEnabled
                delay(1000L)
                getDeviceSettingsStatus() postStatus SettingsChecks.isDeviceEnabled(context)
                // Returns as soon as its inner coroutine is launched, so this block ends before
                // the token verification finishes.
                runSettingsCheck(context)
            }
        }
    }

    fun getLoadingStatus() = loadingStatus
}
