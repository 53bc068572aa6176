/*
 * Backs a screen that creates a group chat or edits and deletes an existing one. setLorderioId
 * picks the mode. refreshLorderio then loads the owner data and a channel, and from them fills
 * lorderioDetails and disclosureScope, which createGroupChat puts into its settings request.
 * Loaded channels, saved results, success, errors and loading flags go out on separate channels.
 * The edit path and leaveGroupChat read lorderioResult, so they depend on an earlier successful
 * refresh.
 */
package app.groupchat

import base.BaseViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.account.api.GroupChatRepository
import app.article.format.getVisibleScopes
import errors.errorMessage
import app.currency.SelectedUrl
import app.lorderio.GroupChatUseCase
import app.lorderio.OwnerLorderioUpdater
import app.groupchat2.GroupChatChannel
import app.groupchat2.GroupChatSettings
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import kotlinx.coroutines.launch
import logging.AppLogger

class LorderioChatViewModel(
    private val ownerLorderioUseCase: OwnerLorderioUpdater,
    private val groupChatRepository: GroupChatRepository,
    private val groupChatUseCase: GroupChatUseCase
) : BaseViewModel() {
    val lorderioResultFlow = createEventChannel<GroupChatChannel>()
    val followFlow = createStateChannel<GroupChatChannel>()
    val actionSuccessFlow = createStateChannel<Unit>()
    val errorFlow = createStateChannel<Pair<String, Boolean>>()
    val loadingFlow = createEventChannel<Boolean>()

    /**
     * True means create mode; only setLorderioId changes it.
     */
    var hasLorderio = false
        private set
    /**
     * Holds 0 when no id was given.
     */
    private var lorderioId:Long = 0
    var ownerLorderio = OwnerLorderio()
        private set
    var lorderioDetails = SelectedUrl()
    var disclosureScope: DisclosureScope = DisclosureScope.All
    private var query = ""

    /**
     * The !! throws if the result channel holds no value, which happens when no refresh has pushed
     * one.
     */
    val lorderioResult: GroupChatChannel
        get() = lorderioResultFlow.value!!
    val disclosureOptions: List<DisclosureScope>
        get() = ownerLorderio.getVisibleScopes()

    /**
     * A null id (the settings list's entry) sets hasLorderio, the create mode; an id loads that
     * chat for editing.
     */
    fun setLorderioId(id: Long?) {
        hasLorderio = id == null
        lorderioId = id ?: 0
    }

    fun refreshLorderio() {
        viewModelScope.launch {
            loadingFlow.push(true)

            runCatching {
                // Assigned first so that disclosureOptions, used below, sees the fresh owner data.
                ownerLorderio = ownerLorderioUseCase.updateLorderio()

                // When a lorderio id was given, the channel is built from the owner lorderio's stock
                // category; only without one is the channel loaded by id, and then with id 0.
                val data = if(hasLorderio) {
                    GroupChatChannel.fromCategory(ownerLorderio.stockCategoryName)
                } else {
                    groupChatUseCase.loadByIdWithCourses(lorderioId)
                }

                lorderioDetails = SelectedUrl.fromUrl(data.thumbnail)

                disclosureScope = if (hasLorderio) {
                    DisclosureScope.Follower
                } else {
                    // A saved scope is kept only if it is among the visible options. Example: a
                    // saved All with no All in disclosureOptions falls back to Follower.
                    disclosureOptions.find { it == data.disclosureScope } ?: DisclosureScope.Follower
                }

                data
            }.onSuccess {
                lorderioResultFlow.push(it)
            }.onFailure {
                AppLogger.logError(it)
                // Load failures carry true; the other actions send false.
                errorFlow.emit(it.errorMessage() to true)
            }
            loadingFlow.push(false)
        }
    }


    fun createGroupChat(
        context: Context,
        isNotified: Boolean,
        name: String,
        isPostableMessage: Boolean,
        isPostableImage: Boolean,
        isPostableVideo: Boolean,
        isShowMemberList: Boolean,
    ) {
        viewModelScope.launch {
            loadingFlow.push(true)
            runCatching {
                // Thumbnail uri and disclosure scope come from the last refreshLorderio, so a
                // refresh should finish before this is called.
                val request = GroupChatSettings(
                    isNotified,
                    name,
                    lorderioDetails.uri,
                    disclosureScope,
                    isPostableMessage,
                    isPostableImage,
                    isPostableVideo,
                    isShowMemberList,
                )

                // Creating sends an empty channel to followFlow, while updating sends whatever the
                // repository returns.
                if(hasLorderio) {
                    groupChatRepository.createGroupChat(context, request)
                    GroupChatChannel.empty()
                } else {
                    groupChatRepository.updateGroupChat(context, lorderioResult.id, request)
                }
            }.onSuccess {
                followFlow.emit(it)
            }.onFailure {
                AppLogger.logError(it)
                errorFlow.emit(it.errorMessage() to false)
            }
            loadingFlow.push(false)
        }
    }

    fun leaveGroupChat() {
        viewModelScope.launch {
            loadingFlow.push(true)
            runCatching {
                // Deletes the chat with the id of the last loaded channel; success is signalled
                // only through actionSuccessFlow.
                groupChatRepository.deleteGroupChat(lorderioResult.id)
            }.onSuccess {
                actionSuccessFlow.emit(Unit)
            }.onFailure {
                AppLogger.logError(it)
                errorFlow.emit(it.errorMessage() to false)
            }
            loadingFlow.push(false)
        }
    }
}
