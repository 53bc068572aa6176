package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.account.api.toAgoraUserId
import app.common.util.isTrue
import app.common.view.errorMessage
import app.core.AgoraRtmHelper
import app.core.RtmClientAdapter
import app.network.NetworkQuality
import app.talk.ConnectionState
import app.talk.GalvaTroMicrophoneState
import app.talk.PersonalVideoState
import app.talk.UserPresence
import com.dalvorix.skiyaki.bitfanUser.models.data.agora.AgoraException
import io.agora.rtm.RtmClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uc.Logger

class GalvaTroPublishViewModel : ViewModel() {

    private val agoraEventListener = object : AgoraEventListener {

        override fun onConnectionLost() {
            viewModelScope.launch {
                sendEvent(closeEvent, Unit)
            }
        }

        override fun onConnectionStateChanged(state: ConnectionState) {
            viewModelScope.launch {
                setState(connectionState, state)
            }
        }

        override fun onError(err: Int) {
            viewModelScope.launch {
                setState(isConnecting, false)
                sendEvent(errorEvent, "Agora Error: $err" to false)
                // The error event is still sent without a talk; only the crash report needs the
                // talk details.
                val talk = galvaTro ?: return@launch
                crashReporter.record(AgoraException(err), talk.detail.describe(talk.user.id))
            }
        }

        /** RTM にログインしてチャンネルへ参加する */
        override fun onJoinChannelSuccess() {
            viewModelScope.launch {
                runCatching {
                    // With no galvaTro this returns from the whole coroutine, so isConnecting
                    // is not reset here.
                    val talk = galvaTro ?: return@launch
                    val token = tokenRepository.fetchRtmToken(channelName, userId.toAgoraUserId())
                    agoraRtmClient = RtmClient.createInstance(context, agoraConfig.appId, RtmClientAdapter())
                    // Login has to finish before the channel is created and joined; if any step
                    // throws, isRtmJoined stays false and the timer never starts.
                    AgoraRtmHelper.login(agoraRtmClient, token, userId.toAgoraUserId())
                    agoraRtmChannel = agoraRtmClient.createChannel(channelName, rtmChannelListener)
                    AgoraRtmHelper.join(agoraRtmChannel)
                    isRtmJoined = true
                    onRtmChannelJoined()
                    // The call timer starts only after the RTM join succeeds, using the talk's
                    // configured duration.
                    callTimer.start(talk.detail.duration)
                    sendEvent(logEvent, "onJoinChannelSuccess()")
                }.onFailure {
                    Logger.error(it)
                    sendEvent(errorEvent, it.errorMessage() to true)
                }
                // Runs after both success and failure, so the connecting state always ends once an
                // attempt completes.
                setState(isConnecting, false)
            }
        }

        override fun onNetworkQuality(quality: NetworkQuality) {
            viewModelScope.launch {
                sendEvent(qualityEvent, quality)
            }
        }

        override fun onMicrophoneStateChanged(state: GalvaTroMicrophoneState) {
            viewModelScope.launch {
                sendEvent(microphoneState, state)
            }
        }

        override fun onVideoStateChanged(state: PersonalVideoState) {
            viewModelScope.launch {
                sendEvent(videoState, state)
            }
        }

        override fun onElapsed(time: Long) {
            viewModelScope.launch {
                sendEvent(elapsedTimeEvent, time)
            }
        }

        /** 相手が退出した場合、記録が揃っていればアップロードする */
        override fun onUserOffline(uid: Long, reason: Int) {
            viewModelScope.launch {
                val user = profile ?: return@launch
                // Only reason 0 is recorded as true; every other reason code is recorded as false.
                recorder?.record(uid, reason == 0)
                // isTrue() makes a null recorder count as not finished, so there is no upload
                // until a recorder exists and reports it is finished.
                if (!recorder?.isFinished().isTrue()) return@launch
                runCatching {
                    talkRepository.uploadLogs(context, user.id, recorder?.export(context)!!)
                }.onFailure {
                    Logger.error(it)
                }
                // The recorder is cleared whether the upload succeeded or failed, so each set of
                // logs is sent at most once and later offline events find no recorder.
                recorder = null
            }
        }

        override fun onUserPresenceChanged(presence: UserPresence, uid: Long) {
            viewModelScope.launch {
                val joined = presence.contains(uid)
                val status = if (joined) "join" else "offline"
                sendEvent(logEvent, "userId=$uid $status")
                sendEvent(userPresenceEvent, uid to joined)
            }
        }
    }

    fun start(context: Context) {
        viewModelScope.launch {
            // prepare() must finish on the IO dispatcher before the engine is initialised on the
            // main thread.
            withContext(Dispatchers.IO) {
                prepare()
            }
            withContext(Dispatchers.Main) {
                initEngine(context)
            }
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            input: Input,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored, so this factory always builds the assisted instance for the
            // given input.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(input) as T
            }
        }
    }
}
