/*
 * Drives a Twitter web sign-in through TwitterAuthManager. It checks callback URLs, exchanges the
 * OAuth verifier for an access token, then loads the current user. Each result or failure is
 * published as an event; only the user load toggles the loading flag.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import logging.Logger
import app.core.TwitterAuthManager
import app.twitter.TwitterSession as AccessToken
import app.twitter.TwitterSession as TwitterUser

class TwitterWebAuthViewModel(
    private val twitterAuthManager: TwitterAuthManager
) : BaseViewModel() {
    /**
     * TwitterUser and AccessToken both alias TwitterSession, so userFlow and tokenFlow carry the
     * same type.
     */
    val userFlow = createEvent<TwitterUser>()
    val tokenFlow = createEvent<AccessToken>()
    val errorFlow = createEvent<Boolean>()
    val loadingFlow = createLoadingEvent<Boolean>()

    fun isCallbackUrl(url: String): Boolean = twitterAuthManager.isCallbackUrl(url)

    fun fetchAccessToken(oauthVerifier: String, isNew: Boolean) {
        viewModelScope.launch {
            runCatching {
                twitterAuthManager.fetchAccessToken(oauthVerifier, isNew)
            }.onSuccess {
                tokenFlow.postValue(it)
            }.onFailure {
                Logger.e(it)
                // False marks a failed token exchange, while loadUser posts true, so observers can
                // tell the two apart.
                errorFlow.postValue(false)
            }
        }
    }

    fun loadUser() {
        viewModelScope.launch {
            loadingFlow.postFlag(true)
            runCatching {
                twitterAuthManager.requestUser()
            }.onSuccess {
                // Posts the manager's currentUser() after the request succeeds, rather than
                // requestUser()'s own return value.
                userFlow.postValue(twitterAuthManager.currentUser())
            }.onFailure {
                Logger.e(it)
                errorFlow.postValue(true)
            }
            loadingFlow.postFlag(false)
        }
    }
}
