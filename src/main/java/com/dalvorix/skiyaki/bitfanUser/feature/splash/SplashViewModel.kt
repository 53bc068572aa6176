/*
 * Runs the splash screen's startup checks, with each public method starting its own coroutine and
 * reporting through events rather than return values. fetchRemoteConfig fetches remote config,
 * picks the current or fallback version string, and passes it to the private update check, which
 * emits updateRequiredEvent or noUpdateEvent. confirmToken, syncAuthToken and loadUser each make
 * one repository or use-case call and emit either a success event or errorEvent with a mapped
 * message. The class keeps no state of its own between these calls.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.splash

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import errors.ErrorMapper
import kotlinx.coroutines.launch
import repository.AuthRepository
import repository.PrefsStore
import repository.RemoteConfigRepository
import repository.currentToken
import timber.log.Timber
import usecase.UserUseCase
import util.FirebaseCrashlyticsUtil
import version.VersionChecker

class SplashViewModel(
    private val userUseCase: UserUseCase,
    private val authRepository: AuthRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val appUpdateManager: AppUpdateManager,
    private val prefs: PrefsStore,
    private val firebaseCrashlyticsUtil: FirebaseCrashlyticsUtil,
) : BaseViewModel() {

    val userLoadedEvent = newEvent()
    val confirmedEvent = newEvent()
    val tokenFetchedEvent = newEvent()
    val errorEvent = newEvent()
    val noUpdateEvent = newEvent()
    val updateRequiredEvent = newEvent()

    fun fetchRemoteConfig() {
        viewModelScope.launch {
            val fetchResult = runCatching {
                remoteConfigRepository.fetchAndActivate()
            }
            // A failed fetch is logged and recorded but does not stop the flow; the fallback
            // version is used so the update check still runs.
            val version = fetchResult.fold(
                onSuccess = { remoteConfigRepository.currentVersion() },
                onFailure = {
                    Timber.e(it)
                    firebaseCrashlyticsUtil.recordException(it)
                    remoteConfigRepository.fallbackVersion()
                },
            )
            checkForUpdate(version)
        }
    }

    private suspend fun checkForUpdate(version: String) {
        runCatching {
            appUpdateManager.requestAppUpdateInfo()
        }.onSuccess { appUpdateInfo ->
            if (shouldForceUpdate(appUpdateInfo, version)) {
                emit(updateRequiredEvent, Unit)
            } else {
                emit(noUpdateEvent, Unit)
            }
        }.onFailure {
            Timber.e(it)
            firebaseCrashlyticsUtil.recordException(it)
            emit(noUpdateEvent, Unit)
        }
    }

    // Forces the update only when the store offers one and the version check agrees.
    private fun shouldForceUpdate(
        appUpdateInfo: AppUpdateInfo,
        version: String,
    ): Boolean {
        return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                VersionChecker(version).isBelowMinimum()
    }

    /**
     * On success confirmedEvent carries Unit, so nothing the confirm call returns is passed on.
     */
    fun confirmToken(confirmationToken: String) {
        viewModelScope.launch {
            runCatching {
                authRepository.confirm(confirmationToken)
            }.onSuccess {
                emit(confirmedEvent, Unit)
            }.onFailure {
                Timber.e(it)
                emit(errorEvent, ErrorMapper.toMessage(it))
            }
        }
    }

    fun syncAuthToken() {
        viewModelScope.launch {
            runCatching {
                val token = currentToken(prefs)
                // An empty stored token skips the server update but still counts as success, so
                // tokenFetchedEvent is emitted either way.
                if (token.isNotEmpty()) {
                    authRepository.updateToken(token)
                }
            }.onSuccess {
                emit(tokenFetchedEvent, Unit)
            }.onFailure {
                Timber.e(it)
                emit(errorEvent, ErrorMapper.toMessage(it))
            }
        }
    }

    fun loadUser() {
        viewModelScope.launch {
            runCatching {
                userUseCase.load()
            }.onSuccess {
                // Unlike the other success events here, this one carries the loaded value instead
                // of Unit.
                emit(userLoadedEvent, it)
            }.onFailure {
                Timber.e(it)
                emit(errorEvent, ErrorMapper.toMessage(it))
            }
        }
    }
}
