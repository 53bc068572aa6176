/*
 * Loads the current user and their SNS links, and saves nickname and avatar edits, setting
 * loadingState true and then false around each request. getCurrentNickname reads the pair that
 * refreshUser stores, so a refresh needs to finish before updateNickname can compare against the
 * stored name. Errors are logged and sent to errorEvent, flagged true for load failures and false
 * for save failures.
 */
package app.userprofile

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.account.api.SnsLinkFetcher
import app.common.util.isNotNull
import app.common.view.errorMessage
import app.common.view.isNotEmptyUri
import app.lorderio.UserUseCase
import app.sns.SnsLinks
import base.BaseViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import multiaccount.UpdateAccountSettingUseCase

class UserProfileViewModel(
    private val userUseCase: UserUseCase,
    private val repository: SnsLinkFetcher,
    private val multiAccountUpdateUserProfileUseCase: UpdateAccountSettingUseCase
) : BaseViewModel() {

    val userResult = newChannel<Pair<User, SnsLinks>>()

    val savedEvent = newEventChannel<Unit>()
    val errorEvent = newEventChannel<Pair<String, Boolean>>()
    val loadingState = newChannel<Boolean>()

    fun getCurrentNickname(): String {
        // If userResult holds no pair yet, the nullable cast yields null, and the method returns
        // an empty string.
        val user = userResult.value as Pair<User?, *>?
        return user?.first?.nickname ?: ""
    }

    fun refreshUser() {
        viewModelScope.launch {
            sendLoading(loadingState, true)

            // If either fetch throws, coroutineScope cancels the other and rethrows. runCatching
            // then sees a single failure, and no partial pair is published.
            val payload = runCatching {
                // The user and the SNS links are fetched in parallel
                coroutineScope {
                    val userDeferred = async {
                        userUseCase.fetchCurrentUser()
                    }
                    val linkDeferred = async {
                        repository.fetchSnsLink()
                    }
                    userDeferred.await() to linkDeferred.await()
                }
            }
            payload
                .onSuccess { sendLoading(userResult, it) }
                .onFailure { example ->
                    example.let { Logger.AppLogger.error(it) }
                    sendResult(errorEvent, Pair(example.errorMessage(), true))
                }

            sendLoading(loadingState, false)
        }
    }

    /**
     * Read only by updateNickname, which uploads it when isNotEmptyUri() holds.
     */
    var avatarUri: Uri = Uri.EMPTY

    fun updateNickname(context: Context, nickname: String) {
        viewModelScope.launch {
            sendLoading(loadingState, true)

            val payload = runCatching {
                var user: User? = null
                // The nickname is only sent when it differs from the current one
                if (nickname != getCurrentNickname()) {
                    user = userUseCase.fetchUserByKey(nickname)
                }
                // When both the nickname and the avatar change, the user returned by the upload
                // replaces the one from the nickname step.
                if (avatarUri.isNotEmptyUri()) {
                    user = userUseCase.uploadProfileImage(context, avatarUri)
                }
                // If nothing changed, user stays null and no setting is updated, but savedEvent is
                // still sent.
                if (user.isNotNull()) {
                    multiAccountUpdateUserProfileUseCase.updateSetting(user)
                }
            }
            payload
                .onSuccess { sendResult(savedEvent, Unit) }
                .onFailure { example ->
                    example.let { Logger.AppLogger.error(it) }
                    sendResult(errorEvent, Pair(example.errorMessage(), false))
                }

            sendLoading(loadingState, false)
        }
    }
}
