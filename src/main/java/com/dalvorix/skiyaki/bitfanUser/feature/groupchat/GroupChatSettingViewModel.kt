/*
 * Backs a group chat settings screen. loadSettings fetches the owner's lorderio, then either
 * builds a new chat from its id or fetches the existing chat by id. It uses the result to fill
 * settingState, disclosureScope and the chat state holder. saveSettings and deleteGroupChat read
 * that held chat, so they depend on an earlier successful load. Each of the three operations sets
 * loadingState around its work and reports failures through errorEvent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.LiveEvent
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChat
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatSaveRequest
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import disclosure.availableDisclosureScopes
import errors.toErrorMessage
import extensions.isNotNull
import extensions.orZero
import kotlinx.coroutines.launch
import logging.Logger
import repository.GroupChatRepository
import setting.GroupChatSettingState
import usecase.GroupChatUseCase
import usecase.OwnerFanclubUseCase

class GroupChatSettingViewModel(
    private val ownerLorderioUseCase: OwnerFanclubUseCase,
    private val groupChatRepository: GroupChatRepository,
    private val groupChatUseCase: GroupChatUseCase
) : BaseViewModel() {

    /**
     * Set by setGroupChatId: a null id is stored as 0, so the hasGroupChatId flag, not this value,
     * separates create mode from edit mode.
     */
    private var groupChatId: Long = 0
    private var hasGroupChatId: Boolean = false

    val groupChatStateHolder: LiveEvent<GroupChat> = createStateEvent()
    val saveSucceededEvent: LiveEvent<GroupChat> = createLiveEvent()
    val deleteSucceededEvent: LiveEvent<Unit> = createLiveEvent()
    /**
     * Carries the message and a flag that is true only for load failures; save and delete failures
     * emit false.
     */
    val errorEvent: LiveEvent<Pair<String, Boolean>> = createLiveEvent()
    val loadingState: LiveEvent<Boolean> = createStateEvent()

    var ownerLorderio: OwnerLorderio = OwnerLorderio()
        private set
    /**
     * saveSettings reads disclosureScope and settingState when building its request, so edits from
     * the screen must be written here before saving.
     */
    var disclosureScope: DisclosureScope = DisclosureScope.All
    var settingState: GroupChatSettingState = GroupChatSettingState()

    private var groupChatName: String = ""

    fun loadSettings() {
        viewModelScope.launch {
            loadingState.update(true)
            runCatching {
                ownerLorderio = ownerLorderioUseCase.fetchOwnerLorderio()
                // When no id was set, the chat is built from the lorderio id without a fetch;
                // otherwise it is fetched by groupChatId.
                val groupChat = if (!hasGroupChatIdSet()) {
                    GroupChat.fromLorderio(ownerLorderio.id())
                } else {
                    groupChatUseCase.fetchGroupChat(groupChatId)
                }
                settingState = GroupChatSettingState.from(groupChat.settings())
                // A stored scope that is not among the lorderio's available scopes falls back to
                // Follower.
                disclosureScope =
                    if (!hasGroupChatIdSet())
                        // A new chat starts at Follower even when getAvailableScopes does not list
                        // it.
                        DisclosureScope.Follower
                    else
                        getAvailableScopes().find { it == groupChat.scope } ?: DisclosureScope.Follower
                // This chat becomes the runCatching result and is pushed to groupChatStateHolder
                // on success.
                groupChat
            }.onSuccess {
                groupChatStateHolder.update(it)
            }.onFailure {
                Logger.error(it)
                errorEvent.emit(it.toErrorMessage() to true)
            }
            // Runs after both success and failure, so the loading indicator is always cleared.
            loadingState.update(false)
        }
    }

    /**
     * For example, null stores 0 with the flag false, while 5 stores 5 with the flag true.
     */
    fun setGroupChatId(groupChatId: Long?) {
        this.hasGroupChatId = groupChatId.isNotNull
        this.groupChatId = groupChatId.orZero()
    }

    fun getAvailableScopes(): List<DisclosureScope> =
        ownerLorderio.availableDisclosureScopes()

    fun hasGroupChatIdSet(): Boolean = hasGroupChatId

    fun saveSettings(
        context: Context,
        enabled: Boolean,
        name: String,
        notify: Boolean,
        allowPost: Boolean
    ) {
        viewModelScope.launch {
            loadingState.update(true)
            runCatching {
                val saveRequest = GroupChatSaveRequest(
                    enabled,
                    name,
                    settingState.description(),
                    disclosureScope,
                    notify,
                    allowPost
                )
                // In edit mode the save call's result is dropped and an empty GroupChat is
                // emitted. In create mode the chat returned by createGroupChat is emitted, keyed
                // by the id of the chat loadSettings built.
                if (hasGroupChatIdSet()) {
                    groupChatRepository.saveGroupChat(context, saveRequest = saveRequest)
                    GroupChat.empty()
                } else {
                    groupChatRepository.createGroupChat(
                        context,
                        getCurrentGroupChat().id,
                        saveRequest
                    )
                }
            }.onSuccess {
                saveSucceededEvent.emit(it)
            }.onFailure {
                Logger.error(it)
                errorEvent.emit(it.toErrorMessage() to false)
            }
            loadingState.update(false)
        }
    }

    fun deleteGroupChat() {
        viewModelScope.launch {
            loadingState.update(true)
            runCatching {
                // Uses the held chat's id rather than groupChatId.
                groupChatRepository.deleteGroupChat(getCurrentGroupChat().id)
            }.onSuccess {
                deleteSucceededEvent.emit(Unit)
            }.onFailure {
                Logger.error(it)
                errorEvent.emit(it.toErrorMessage() to false)
            }
            loadingState.update(false)
        }
    }

    /**
     * Throws if nothing has been loaded yet; save and delete call it inside runCatching, so that
     * becomes an error event.
     */
    fun getCurrentGroupChat(): GroupChat =
        groupChatStateHolder.value!!
}
