package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import agora.AgoraSettingProvider
import android.content.Context
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import bl.a_2
import data.PrefsStore
import entity.JoinResult
import errors.ErrorMapper
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.internal.LastmileProbeConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mapper.RecordingResultMapper
import media.ConnectionListener
import media.RecordingSession
import media.RtcEngineFactory
import model.ConnectionQuality
import model.JoinInput
import rtc.EngineManager
import usecase.PersonalTalkUseCase

class GalvaTroPrepareViewModel(
    private val galvaTroUseCase: PersonalTalkUseCase,
    private val agoraSettingProvider: AgoraSettingProvider,
    bitfanSharedPreferences: PrefsStore
) : BaseViewModel() {

    var engine: RtcEngine? = null
        private set

    var joinResult: JoinResult? = null
        private set

    private var recordingSession: RecordingSession? = null

    val connectionResult = createEvent()
    val connectionQuality = createEvent()
    val recordingResult = createEvent()
    val timerPulse = createEvent()
    val loadingState = createEvent()
    val errorState = createMainEvent()
    val engineErrorState = createMainEvent()
    val engineManager = EngineManager(bitfanSharedPreferences, true, false)

    var canRecord: Boolean = true

    /**
     * Order matters: the engine must exist before the probe starts, because startLastmileProbe
     * does nothing while engine is null.
     */
    fun prepare(context: Context, input: JoinInput) {
        initEngine(context)
        startLastmileProbe()
        startRecording(context)
        if (input.shouldJoin()) joinChannel(input)
    }

    private fun joinChannel(input: JoinInput) {
        viewModelScope.launch {
            postState(loadingState, true)
            runCatching {
                if (input.talkOption().hasDetail()) {
                    galvaTroUseCase.joinWithDetail(input.detail(), input.talkId())
                } else {
                    galvaTroUseCase.join(input.talkId())
                }
            }.onSuccess { result ->
                joinResult = result
                postState(connectionResult, result)
                runTimer()
            }.onFailure { throwable ->
                a_2.a.b(throwable)
                postError(errorState, ErrorMapper.toMessage(throwable))
            }
            // Runs after either outcome, so loading is always cleared once the join attempt
            // finishes.
            postState(loadingState, false)
        }
    }

    private fun startRecording(context: Context) {
        viewModelScope.launch {
            recordingSession = RecordingSession()
            recordingSession?.start(context, ATTENTION_THRESHOLD) { recordingResult ->
                postState(
                    this@GalvaTroPrepareViewModel.recordingResult,
                    RecordingResultMapper.map(recordingResult)
                )
            }
        }
    }

    private fun runTimer() {
        viewModelScope.launch {
            // The loop has no exit of its own; it posts a pulse every 200 ms, about five per
            // second, until viewModelScope is cancelled.
            while (true) {
                postState(timerPulse, Unit)
                delay(200)
            }
        }
    }

    private val connectionListener = object : ConnectionListener() {
        // 接続品質
        override fun onConnectionQuality(connectionQuality: ConnectionQuality) {
            viewModelScope.launch {
                postState(this@GalvaTroPrepareViewModel.connectionQuality, connectionQuality)
                // Each quality report re-arms the probe after 2000 ms, so measurements repeat for
                // as long as reports keep arriving.
                delay(2000)
                startLastmileProbe()
            }
        }
    }

    // 測定開始
    private fun startLastmileProbe() {
        engine?.startLastmileProbeTest(LastmileProbeConfig())
    }


    private fun initEngine(context: Context) {
        try {
            // 多重初期化
            RtcEngine.destroy()
            // Agora SDK を初期化する
            engine = RtcEngineFactory.create(
                context = context,
                agoraAppId = agoraSettingProvider.appId(),
                handler = connectionListener.eventHandler()
            )
        } catch (e: Exception) {
            postError(engineErrorState, e.message ?: "")
            return
        }

        // Only reached when the factory call returned without throwing, so engine has just been
        // assigned; the setup runs once per successful initialization.
        engineManager.bindEngine(engine!!)
        engineManager.setUp()
    }

    private var released: Boolean = false
    fun release() {
        // 多重解放防止
        if (released) return
        released = true
        // The handler is removed and preview stopped before the static destroy, while the engine
        // instance is still usable.
        engine?.let { rtcEngine ->
            rtcEngine.stopLastmileProbeTest()
            rtcEngine.removeHandler(connectionListener.eventHandler())
            rtcEngine.stopPreview()
            rtcEngine.setupLocalVideo(null)
        }
        RtcEngine.destroy()
        recordingSession?.stop()
    }

    companion object {
        private const val ATTENTION_THRESHOLD = 100L
    }
}
