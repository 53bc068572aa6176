/*
 * Runs notification settings checks and report uploads for a settings screen, each in a coroutine
 * on viewModelScope, and posts each outcome to one of several event channels instead of returning
 * it. Each network step first checks isOnline and maps its three outcomes (sent, offline, thrown)
 * to an ApiResult from the companion factory. updateNotificationToggle drives a timed sequence:
 * first the device flag, then the system notification state, then a push token registration whose
 * result reaches testState. registerDevice is the only caller that wraps its work in the loading
 * channel.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.getNotificationToken
import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.settings.NotificationRequester
import util.areNotificationsEnabled
import util.isOnline
import errors.errorMessage

class SettingsViewModel(
    private val authRepository: AuthRepository,
    private val notificationRepository: NotificationRequester,
    private val sharedPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Set to true before registerDevice sends its report, and back to false after its result is
     * posted.
     */
    val networkState = createLoadingChannel<Boolean>()
    val deviceState = createEventChannel<Boolean>()
    /**
     * Carries the result of areNotificationsEnabled, read one second after deviceState is posted.
     */
    val tokenState = createEventChannel<Boolean>()
    /**
     * Receives the push token registration result from checkSettings.
     */
    val testState = createEventChannel<ApiResult>()
    val notificationState = createEventChannel<ApiResult>()
    val errorState = createEventChannel<ApiResult>()
    val bitfanState = createEventChannel<Boolean>()

    /**
     * enableNetwork is false only in the offline case, so (false, false) means no call was made,
     * while (true, false) means the call threw and errorMessage holds the reason.
     */
    data class ApiResult(
        val enableNetwork: Boolean,
        val isSuccess: Boolean,
        val errorMessage: String
    ){
        companion object ApiResultFactory {
            fun networkError(errorMessage: String):ApiResult {
                return ApiResult(true, false, errorMessage)
            }
            fun failure():ApiResult {
                return ApiResult(false,false,"")
            }
            fun success():ApiResult {
                return ApiResult(true,true,"")
            }
        }
    }

    /**
     * The token is read before the launch, so the value registered is the one stored when this
     * function was called, not one stored during the delay.
     */
    private suspend fun checkSettings(context:Context){
        val token = getNotificationToken(sharedPreferences)
        // This launches its own coroutine, so the caller returns at once without waiting for the
        // register call or the posted result.
        viewModelScope.launch {
            runCatching {
                coroutineScope {
                    // the result is posted no sooner than one second after the start
                    val d1 = async{ delay(1000) }
                    // Runs alongside d1; when offline it returns false without calling the
                    // repository.
                    val d2= async {
                        if(isOnline(context)) {
                            authRepository.registerPushToken(token)
                            true
                        } else { false
                        }
                    }
                    // Awaiting d1 first keeps the one second floor even when d2 finishes at once;
                    // if d2 throws, coroutineScope cancels d1 and the exception reaches onFailure.
                    d1.await()
                    return@coroutineScope d2.await()
                }
            }.onSuccess {
                postState(testState, if(it) ApiResult.ApiResultFactory.success() else ApiResult.ApiResultFactory.failure())
            }.onFailure {
                postState(testState, ApiResult.ApiResultFactory.networkError(it.errorMessage()) )
            }
        }
    }
    /**
     * Reads the token only when online, then posts success, failure when offline, or networkError
     * with the thrown message to notificationState.
     */
    fun sendTestNotification(context: Context){
        viewModelScope.launch {
           runCatching {
                if(isOnline(context)) {
                    val token = getNotificationToken(sharedPreferences)
                    notificationRepository.sendTestNotification(token)
                    true
                } else {
                    false
                }
            }.onSuccess {
               postState(notificationState, if(it) ApiResult.ApiResultFactory.success() else ApiResult.ApiResultFactory.failure() )
            }.onFailure {
               postState(notificationState, ApiResult.ApiResultFactory.networkError(it.errorMessage()))
           }
        }
    }
    fun registerDevice(
        bitfanSettingsError:String,
        deviceSettingsError:String,
        tokenSettingsError:String,
        testSettingsError:String,
        context: Context
    ){
        viewModelScope.launch {
            // runCatching stops thrown errors from skipping the false posted after it, so the
            // loading flag is reset after a thrown error too.
            postLoadingState(networkState,true)
            runCatching {
                if(isOnline(context)) {
                    val deviceName = Build.DEVICE
                    val version = Build.VERSION.RELEASE
                    val token = getNotificationToken(sharedPreferences)
                    notificationRepository.sendNotificationReport(
                        appVersionCode = "5.15.1",
                        deviceName = deviceName,
                        androidVersion = version,
                        token = token,
                        bitfanSettingsError = if(bitfanSettingsError.isNotEmpty()) bitfanSettingsError else null,
                        deviceSettingsError = if(deviceSettingsError.isNotEmpty()) deviceSettingsError else null,
                        tokenSettingsError = if(tokenSettingsError.isNotEmpty()) tokenSettingsError else null,
                        testSettingsError = if(testSettingsError.isNotEmpty()) testSettingsError else null,
                        date = AppDate()
                    )
                    true
                } else {
                   false
                }
            }.onSuccess {
                postState(errorState, if(it)  ApiResult.ApiResultFactory.success() else  ApiResult.ApiResultFactory.failure() )
            }.onFailure {
                postState(errorState, ApiResult.ApiResultFactory.networkError(it.errorMessage()) )
            }
            postLoadingState(networkState,false)
        }
    }

    /**
     * Only signals through bitfanState; this method clears no stored value itself.
     */
    fun clearBitfanSettings(){
        postState(bitfanState, true)
    }

    /**
     * Timeline from the call: deviceState gets isEnabled after about one second, tokenState gets
     * the current system setting after about two, and testState gets the registration result no
     * sooner than about three.
     */
    fun updateNotificationToggle(context: Context,isEnabled:Boolean){
        viewModelScope.launch {
            // This runCatching has no handlers, so a failure is dropped silently and the posts
            // after it in the block are skipped.
            runCatching {
                delay(1000)
                postState(deviceState,isEnabled)
                delay(1000)
                postState(tokenState, areNotificationsEnabled(context))
                checkSettings(context)
            }
        }
    }
}
