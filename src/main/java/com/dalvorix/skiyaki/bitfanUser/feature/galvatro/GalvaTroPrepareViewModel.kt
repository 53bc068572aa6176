/*
 * Sets up a pre-talk preview. prepare creates an Agora engine, starts a last-mile network probe
 * and audio level recording, and, when the input is marked as prepare, fetches the talk and starts
 * a repeating timer. Probe results come back through connectionListener, which posts the quality
 * and starts the probe again two seconds later, so quality updates keep coming until release. The
 * engine, recording session and join result are shared state. release stops the probe, removes the
 * handler, destroys the engine and stops recording, and only its first call has any effect.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import app.contract.AgoraSettingProvider
import android.content.Context
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import logging.AppLogger
import app.account.api.AppPreferences as PrefsStore
import galvatro.GalvaTroEvent as JoinResult
import errors.ErrorMapper
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.internal.LastmileProbeConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.extensions.toSliderRange
import app.rtc.AgoraEventHandler as ConnectionListener
import app.rtc.AudioLevelRecorder as RecordingSession
import app.rtc.AgoraEngineFactory
import app.talk.ConnectionState as ConnectionQuality
import app.talk.GalvaTroPrepareInput as JoinInput
import rtc.config.GalvaTroStreamEngine as EngineManager
import app.lorderio.TalkSyncer as PersonalTalkUseCase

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

    val connectionResult = createEvent<JoinResult>()
    val connectionQuality = createEvent<ConnectionQuality>()
    val recordingResult = createEvent<app.currency.Percent>()
    val timerPulse = createEvent<Unit>()
    val loadingState = createEvent<Boolean>()
    val errorState = createMainEvent<String>()
    val engineErrorState = createMainEvent<String>()
    val engineManager = EngineManager(bitfanSharedPreferences, true, false)

    var canRecord: Boolean = true

    fun prepare(context: Context, input: JoinInput?) {
        initEngine(context)
        startLastmileProbe()
        startRecording(context)
        // Joining is skipped when input is null or isPrepare is not true, but the engine, probe
        // and recording still start.
        if (input?.isPrepare == true) joinChannel(input)
    }

    private fun joinChannel(input: JoinInput) {
        viewModelScope.launch {
            postState(loadingState, true)
            runCatching {
                // When fromViewType isNone, the talk is fetched by event key and ticket id;
                // otherwise the latest talk for the ticket is fetched.
                if (input.fromViewType.isNone()) {
                    galvaTroUseCase.fetchTalk(input.eventKey, input.ticketId)
                } else {
                    galvaTroUseCase.fetchLatest(input.ticket)
                }
            }.onSuccess { result ->
                joinResult = result
                postState(connectionResult, result)
                // The timer starts only after a successful fetch; a failure posts a mapped message
                // to errorState instead.
                runTimer()
            }.onFailure { throwable ->
                AppLogger.error(throwable)
                postError(errorState, ErrorMapper.toMessage(throwable))
            }
            // Loading is cleared after either branch, because runCatching keeps a failure from
            // skipping this line.
            postState(loadingState, false)
        }
    }

    private fun startRecording(context: Context) {
        viewModelScope.launch {
            recordingSession = RecordingSession()
            // Each level reading is turned into a slider range before it is posted to
            // recordingResult.
            recordingSession?.recordLevels(context, ATTENTION_THRESHOLD) { recordingResult ->
                postState(
                    this@GalvaTroPrepareViewModel.recordingResult,
                    recordingResult.toSliderRange()
                )
            }
        }
    }

    private fun runTimer() {
        viewModelScope.launch {
            // There is no exit condition, so pulses keep coming every 200 ms until viewModelScope
            // is cancelled.
            while (true) {
                postState(timerPulse, Unit)
                delay(200)
            }
        }
    }

    private val connectionListener = object : ConnectionListener() {
        // 接続品質
        override fun onLastmileQuality2(connectionQuality: ConnectionQuality) {
            viewModelScope.launch {
                postState(this@GalvaTroPrepareViewModel.connectionQuality, connectionQuality)
                // Each quality report schedules another probe 2000 ms later; after release, engine
                // is null and the restart does nothing.
                delay(2000)
                startLastmileProbe()
            }
        }
    }

    // 測定開始
    private fun startLastmileProbe() {
        // This does nothing while engine is null, as after a failed initEngine or after release.
        engine?.startLastmileProbeTest(LastmileProbeConfig())
    }


    private fun initEngine(context: Context) {
        // Any existing engine is destroyed before a new preview engine is created with the
        // configured app id and the listener's handler.
        try {
            // 多重初期化
            RtcEngine.destroy()
            // Agora SDK を初期化する
            engine = AgoraEngineFactory.createPreviewEngine(
                context = context,
                appId = agoraSettingProvider.appId,
                handler = connectionListener.engineHandler
            )
        } catch (e: Exception) {
            postError(engineErrorState, e.message ?: "")
            // The early return skips attaching engineManager when creation throws.
            return
        }

        // The new engine is handed to engineManager, which then reapplies its stored settings.
        engineManager.attachRtcEngine(engine!!)
        engineManager.reapplySettings()
    }

    private var released: Boolean = false
    fun release() {
        // 多重解放防止
        if (released) return
        // The flag is set before any teardown, so a second call returns at once.
        released = true
        engine?.let { rtcEngine ->
            rtcEngine.stopLastmileProbeTest()
            rtcEngine.removeHandler(connectionListener.engineHandler)
            rtcEngine.stopPreview()
            rtcEngine.setupLocalVideo(null)
        }
        // RtcEngine.destroy runs even when engine is already null, and the recording session is
        // stopped afterwards.
        RtcEngine.destroy()
        engine = null
        recordingSession?.stop()
    }

    companion object {
        private const val ATTENTION_THRESHOLD = 100L
    }
}
