/*
 * Drives a pre-call screen. start creates the RTC preview engine, begins last-mile network
 * probing, starts an audio level recorder and, for a prepare input, fetches the talk details.
 * Results reach the UI through event and state channels. Each probe result schedules another
 * probe, and a successful fetch starts a periodic tick. start must run before rtcEngine is used,
 * and release tears everything down at most once.
 */
package app.galvatro

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.account.api.AppPreferences
import app.common.base.BaseViewModel
import app.common.log.Logger
import app.common.view.errorMessage as describeErrorMessage
import app.contract.AgoraSettingProvider
import app.lorderio.TalkSyncer
import app.network.NetworkStatus
import app.network.toNetworkStatus
import app.rtc.AgoraEngineFactory
import app.rtc.AgoraEventHandler
import app.rtc.AudioLevelRecorder
import app.talk.ConnectionState
import app.talk.GalvaTroPrepareInput
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.internal.LastmileProbeConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import galvatro.GalvaTroEvent
import rtc.config.TokenSource

class GalvaTroCallViewModel(
    private val galvaTroUseCase: TalkSyncer,
    private val agoraSettingProvider: AgoraSettingProvider,
    bitfanSharedPreferences: AppPreferences
): BaseViewModel() {
    val callResult = createEventChannel<GalvaTroEvent?>()
    val connectionQuality = createEventChannel<ConnectionState>()
    val networkStatus = createEventChannel<NetworkStatus>()
    val tick = createEventChannel<Unit>()
    val loading = createEventChannel<Boolean>()
    val error = createStateChannel<String>()
    val errorMessage = createStateChannel<String>()

    /**
     * It receives the engine only after createRtcEngine has created one without error.
     */
    val tokenSource = TokenSource(bitfanSharedPreferences, true, false)

    var active = true
    private var released = false

    /**
     * Set from a successful fetch and also emitted on callResult; it stays null until then.
     */
    var channelInfo: GalvaTroEvent? = null
        private set
    var rtcEngine: RtcEngine? = null
        private set
    private var qualityTester: AudioLevelRecorder? = null

    private val rtcEventHandler = object :AgoraEventHandler(){
        // Publishes the quality and then schedules the next probe, so probing continues until
        // release stops it and clears the engine.
        override fun onLastmileQuality2(connectionQuality: ConnectionState) {
            viewModelScope.launch {
                setValue(this@GalvaTroCallViewModel.connectionQuality, connectionQuality)

                // wait before starting the next probe
                delay(2000)
                startLastmileProbe()
            }
        }
    }

    private fun joinChannel(input: GalvaTroPrepareInput) {
        viewModelScope.launch {
            setValue(loading, true)

            // A none view type fetches by event key and ticket id; any other type fetches the
            // latest state for the ticket.
            if(input.fromViewType.isNone()) {
                runCatching { galvaTroUseCase.fetchTalk(input.eventKey, input.ticketId) }
                    .onSuccess {
                        channelInfo = it
                        setValue(callResult, it)
                        runTickLoop()
                    }.onFailure {
                        Logger.AppLogger.error(it)
                        postValue(error, it.describeErrorMessage)
                    }
            }else {
                runCatching { galvaTroUseCase.fetchLatest(input.ticket) }
                    .onSuccess {
                        channelInfo = it
                        setValue(callResult, it)
                        runTickLoop()
                    }.onFailure {
                        Logger.AppLogger.error(it)
                        postValue(error, it.describeErrorMessage)
                    }
            }
            // Reached after both success and failure, because runCatching absorbs the exception.
            setValue(loading, false)
        }
    }

    /**
     * Emits Unit every 200 ms, about five times a second, until viewModelScope is cancelled.
     */
    private fun runTickLoop() {
        viewModelScope.launch {
            while (true) {
                setValue(tick, Unit)
                delay(200)
            }
        }
    }

    private fun initQualityTester(context: Context){
        viewModelScope.launch {
            qualityTester = AudioLevelRecorder()
            // Each recorded level is mapped to a NetworkStatus and pushed to networkStatus.
            qualityTester?.recordLevels(context, 100) { level ->
                setValue(networkStatus, level.toNetworkStatus())
            }
        }
    }

    private fun createRtcEngine(context: Context) {
        try {
            // destroy any previously created engine
            RtcEngine.destroy()
            val engine = AgoraEngineFactory.createPreviewEngine(
                context, agoraSettingProvider.appId, rtcEventHandler.engineHandler
            )
            rtcEngine = engine
        } catch (error: Exception) {
            // On failure the message is posted, or an empty string if there is none, and the
            // method returns, leaving tokenSource without an engine.
            postValue(errorMessage, error.message ?: "")
            return
        }

        // Non-null here because the assignment above succeeded.
        tokenSource.setEngine(rtcEngine!!)
        tokenSource.initialize()
    }



    private fun startLastmileProbe() {
        rtcEngine?.startLastmileProbeTest(LastmileProbeConfig())
    }

    fun start(context: Context, input: GalvaTroPrepareInput){
        // The engine must exist before probing, because startLastmileProbe does nothing when the
        // engine is null.
        createRtcEngine(context)
        startLastmileProbe()
        initQualityTester(context)

        // The talk fetch runs only for prepare inputs; for any other input only the engine, the
        // probe and the recorder start.
        if(input.isPrepare()){
            joinChannel(input)
        }
    }

    fun release(){
        // Later calls return immediately, so teardown runs at most once.
        if(released) return
        released = true

        // Probing stops and the handler is removed before the engine is destroyed, and the
        // reference is cleared, so a probe scheduled by a late quality callback finds no engine.
        rtcEngine?.apply {
            stopLastmileProbeTest()
            removeHandler(rtcEventHandler.engineHandler)

            stopPreview()
            setupLocalVideo(null)
        }
        RtcEngine.destroy()
        rtcEngine = null
        // The recorder is stopped last, after the engine is gone.
        qualityTester?.stopRecording()
    }
}
