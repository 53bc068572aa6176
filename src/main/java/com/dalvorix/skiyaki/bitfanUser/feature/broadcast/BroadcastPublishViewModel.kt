/*
 * View model for the publisher side of a live broadcast. It turns real-time channel callbacks and
 * Agora results into one-shot UI events sent through its EventChannel fields. RTM callbacks arrive
 * through RtmChannelListener2 and run in viewModelScope. Comments go to chatStore, joining member
 * IDs go into currentUsers, and member counts become formatted text. The isFinished flag and the
 * two token fields are state shared by these paths; loadAll fills the tokens.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dalvorix.skiyaki.bitfanUser.models.data.agora.AgoraException
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastRtmMessage
import app.broadcast.BroadcastComment
import errors.errorMessage
import event.EventChannel
import format.clampNonNegative
import format.formatWithSeparators
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import app.account.api.BroadcastRepository
import app.lorderio.LorderioBroadcastLoader
import repository.getAccessToken
import app.core.RtmChannelObserver
import usecase.BroadcastTokenUseCase
import app.lorderio.UserProfileUseCase

/**
 * The Input identifiers and the loaded broadcast feed the site code, broadcast ID, user ID and
 * subdomain used by every fetch below.
 */
class BroadcastPublishViewModel(
    val input: Input,
    val broadcast: Broadcast,
    val chatStore: ChatStore,
    private val context: Context,
    private val currentUser: CurrentUser,
    private val lorderioBroadcastLoader: LorderioBroadcastLoader,
    private val broadcastRepository: BroadcastRepository,
    private val broadcastTokenUseCase: BroadcastTokenUseCase,
    private val userProfileUseCase: UserProfileUseCase
) : ViewModel() {

    class Input(
        val subdomain: String,
        val userId: String,
        val broadcastId: Long
    )

    fun interface AssistedFactory {
        fun create(input: Input): BroadcastPublishViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always builds this view model with the given
         * input. Because the cast is unchecked, callers must request BroadcastPublishViewModel.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            input: Input
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(input) as T
            }
        }
    }

    /**
     * This is an inner class so that callbacks can reach viewModelScope, chatStore and
     * currentUsers directly.
     */
    inner class RtmChannelListener2() : RtmChannelObserver {

        override fun onMessageReceived(message: RtmMessage?, member: RtmChannelMember?) {

            // Each callback is handled in its own coroutine in viewModelScope, so work stops once
            // the view model is cleared.
            viewModelScope.launch {
                if (message == null) return@launch

                Logger.d("RTM receive json=[${message.text}]")

                val json = message.text
                val rtmMessage = BroadcastRtmMessage.parse(json)
                when (rtmMessage) {
                    BroadcastRtmMessage.None -> Unit
                    is BroadcastRtmMessage.Join -> currentUsers.add(rtmMessage.memberId)

                    is BroadcastRtmMessage.CommentOrTip -> {
                        // Comments from accounts in the current user's block list are dropped
                        // before they reach chatStore or leaveEvent.
                        if (currentUser.blockedUserIds.contains(rtmMessage.account.id)) return@launch
                        val message = rtmMessage.toComment()
                        chatStore.add(message, viewModelScope)
                        // Every accepted comment goes to chatStore, but only comments carrying
                        // tips are also sent on leaveEvent.
                        if (message.hasTips()) {
                            emitEvent(leaveEvent,message)
                        }
                    }

                    is BroadcastRtmMessage.Enquete -> Unit
                    is BroadcastRtmMessage.EnqueteCancel -> Unit
                    is BroadcastRtmMessage.Finish -> Unit
                }
            }
        }

        override fun onMemberCountUpdated(count: Int) {
            viewModelScope.launch {
                // One is taken off the reported count and the result is clamped at zero. For
                // example, 0 gives 0 rather than -1, and 1235 is shown as 1234 with separators.
                val contentStr = (count - 1).clampNonNegative().formatWithSeparators()
                emitEvent(memberCountEvent,contentStr)
            }
        }

    }

    private fun <T> emitEvent(event: EventChannel<T>, value: T) {
        event.send(value)
    }

    val memberCountEvent = EventChannel<String>()
    val muteEvent = EventChannel<Unit>()
    val joinEvent = EventChannel<Pair<String, Boolean>>()
    val liveEvent = EventChannel<Unit>()
    val leaveEvent = EventChannel<BroadcastComment>()
    val videoEvent = EventChannel<Unit>()
    /**
     * Because this is a set, repeated Join messages for the same member ID are stored once.
     */
    private val currentUsers: MutableSet<String> = mutableSetOf()
    /**
     * Once this is set, liveEvent has been sent and setupChannel does nothing.
     */
    private var isFinished = false
    private var agoraToken: String? = null
    private var rtmToken: String? = null

    private fun setAgoraToken(b: String?) {
        agoraToken = b
    }

    private fun setRtmToken(rtmToken: String?) {
        this.rtmToken = rtmToken
    }

    private suspend fun refresh() {
        emitEvent(videoEvent,Unit)
    }

    private suspend fun stateChange(state: Int) {
        // Only the first call with state 3 emits liveEvent; later calls return early because
        // isFinished stays true.
        if (state == 3 && !isFinished) {
            isFinished = true
            emitEvent(liveEvent, Unit)
        }
    }

    private suspend fun agoraError(error: Int) {
        // Error code 123 is not reported.
        if (error != 123) {
            val exception = AgoraException(error)
            handleError(exception)
            // The paired false marks the join as failed, and the error text is shown alongside it.
            emitEvent(joinEvent, exception.errorMessage() to false)
        }
    }

    private fun handleError(e: Throwable) {

    }

    private fun createEngine(context: Context) {

    }

    private suspend fun setupChannel() {
        if (isFinished) return
        emitEvent(muteEvent, Unit)
    }

    // Creates the engine and fetches both tokens concurrently.
    private suspend fun loadAll(context: Context) = coroutineScope {
        // The three jobs run concurrently. If any one fails, coroutineScope cancels the others and
        // rethrows from loadAll.
        val engine = async { createEngine(context) }
        val agoraToken = async {
            lorderioBroadcastLoader.getAgoraToken(broadcast.siteCode, input.broadcastId)
        }
        val rtmToken = async {
            lorderioBroadcastLoader.getRtmToken(broadcast.siteCode, this@BroadcastPublishViewModel.context.getAccessToken())
        }
        engine.await()
        // The tokens are stored only after the engine job has finished, in Agora then RTM order.
        setAgoraToken(agoraToken.await())
        setRtmToken(rtmToken.await())
    }

    private suspend fun fetchToken() = broadcastTokenUseCase.fetch(broadcast.siteCode)

    private suspend fun sync() =
        broadcastRepository.fetchBroadcast(input.subdomain, broadcast.siteCode, true, false)

    private suspend fun fetchProfile() = userProfileUseCase.getProfile(input.userId)
}
