/*
 * Drives app startup through one-shot events that the UI observes. refreshRemoteConfig fetches
 * remote config, takes a version name from it or from the default, then checks Play for an update
 * and sends either updateEvent or mainEvent. The other entry points confirm an email token,
 * register the stored push token and load the current user. Each reports success through its own
 * event and failure through errorEvent. Every call launches in viewModelScope, so unfinished work
 * is cancelled when the ViewModel is cleared.
 */
package app.startup

import androidx.lifecycle.viewModelScope
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.RemoteConfigManager
import app.account.api.getNotificationToken
import app.base.BaseViewModel
import app.common.view.errorMessage
import app.core.CrashReporter
import app.currency.StoreVersion
import app.lorderio.SharedInfoLoader
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.launch
import logging.AppLogger

class StartupViewModel(
    private val launchUseCase: SharedInfoLoader,
    private val authRepository: AuthRepository,
    private val remoteConfigRepository: RemoteConfigManager,
    private val appUpdateManager: AppUpdateManager,
    private val prefs: AppPreferences,
    private val firebaseCrashlyticsUtil: CrashReporter,
) : BaseViewModel() {
    /**
     * Each entry point sends to its own success event, and failures of the user-facing calls share
     * errorEvent.
     */
    val mainEvent = createEvent<Unit>()
    val updateEvent = createEvent<Unit>()
    val errorEvent = createEvent<String?>()
    val userEvent = createEvent<User>()
    val loginSuccessEvent = createEvent<Unit>()
    val refreshEvent = createEvent<Unit>()

    /**
     * An update is required only when Play reports one available and StoreVersion judges the given
     * version newer than the minimum. Either check failing means no forced update.
     */
    private fun AppUpdateInfo.isUpdateRequired(currentVersionName: String): Boolean {
        // 2 == UpdateAvailability.UPDATE_AVAILABLE
        return updateAvailability() == 2 &&
                StoreVersion(currentVersionName).isNewerThanMinimum()
    }

    /**
     * Exactly one of updateEvent or mainEvent is sent. A failed Play query is logged and falls
     * through to mainEvent, so startup continues instead of stalling.
     */
    private suspend fun checkAppUpdate(currentVersionName: String) {
        runCatching { appUpdateManager.requestAppUpdateInfo() }
            .onSuccess { updateInfo ->
                if (updateInfo.isUpdateRequired(currentVersionName)) {
                    updateEvent.send(Unit)
                } else {
                    mainEvent.send(Unit)
                }
            }
            .onFailure { error ->
                AppLogger.e(error)
                firebaseCrashlyticsUtil.logVersionError(error)
                mainEvent.send(Unit)
            }
    }

    fun refreshRemoteConfig() {
        viewModelScope.launch {
            // A failed config fetch does not stop startup: the error is logged and the default
            // version is used for the update check.
            val versionName = runCatching {
                remoteConfigRepository.fetchAndActivateConfig()
            }.fold(
                onSuccess = { remoteConfigRepository.getVersion() },
                onFailure = { error ->
                    AppLogger.e(error)
                    firebaseCrashlyticsUtil.logVersionError(error)
                    remoteConfigRepository.getDefaultVersion()
                },
            )
            checkAppUpdate(versionName)
        }
    }

    fun loginWithConfirmationToken(confirmationToken: String) {
        viewModelScope.launch {
            runCatching {
                authRepository.activateEmail(confirmationToken)
            }.onSuccess {
                loginSuccessEvent.send(Unit)
            }.onFailure { error ->
                AppLogger.e(error)
                // errorEvent carries a nullable String, so the message sent here may be null.
                errorEvent.send(error.errorMessage())
            }
        }
    }

    fun syncDeviceToken() {
        viewModelScope.launch {
            runCatching {
                val currentToken = prefs.getNotificationToken()
                // An empty stored token skips registration, yet the block still succeeds and
                // refreshEvent is sent.
                if (currentToken.isNotEmpty()) {
                    authRepository.registerPushToken(currentToken)
                }
            }.onSuccess {
                refreshEvent.send(Unit)
            }.onFailure { error ->
                AppLogger.e(error)
                errorEvent.send(error.errorMessage())
            }
        }
    }

    fun fetchCurrentUser() {
        viewModelScope.launch {
            runCatching {
                // The loaded User is sent on userEvent, and failures go to errorEvent just like
                // the other calls.
                launchUseCase.loadUserAndSharedInfo()
            }.onSuccess { user ->
                userEvent.send(user)
            }.onFailure { error ->
                AppLogger.e(error)
                errorEvent.send(error.errorMessage())
            }
        }
    }
}
