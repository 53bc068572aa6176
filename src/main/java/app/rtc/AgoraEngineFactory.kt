/*
 * Creates and configures RtcEngine instances for three uses. The publisher and audience engines
 * join live-broadcast channels and report volumes, and the preview engine only shows the camera.
 * Each engine sends its callbacks to the handler it is given, which is normally
 * AgoraEventHandler.engineHandler. The caller owns the returned engine and is the one to join a
 * channel with it and release it.
 */
package app.rtc

import android.content.Context
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import rtc.config.AudioProfile
import rtc.config.AudioScenario

/** Builds the talk screens' engines: the talk's publisher, the observer's audience and the prepare preview. */
object AgoraEngineFactory {
    /**
     * How often, in milliseconds, the engine reports speaker volumes. AgoraEventHandler turns each
     * report into level and speaking callbacks.
     */
    private const val VOLUME_INTERVAL_MILLIS = 200

    fun getDefaultAudioProfile(): AudioProfile = AudioProfile.Default

    fun getDefaultAudioScenario(): AudioScenario = AudioScenario.Default

    /** A publisher of camera and microphone in the talk's channel, previewing from the start. */
    fun create(
        context: Context,
        appId: String,
        handler: IRtcEngineEventHandler,
        audioProfile: AudioProfile = getDefaultAudioProfile(),
        audioScenario: AudioScenario = getDefaultAudioScenario(),
    ): RtcEngine {
        val engine = RtcEngine.create(context, appId, handler)
        // The profile and role are set before anything else, so they are in place whenever the
        // caller joins a channel. The broadcaster role lets this engine publish.
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        // The profile and scenario are sent as their int values in one call. By default they come
        // from getDefaultAudioProfile and getDefaultAudioScenario.
        engine.setAudioProfile(audioProfile.value, audioScenario.value)
        engine.enableVideo()
        // Volume indication is on so that the local level and remote speakers reach
        // onAudioVolumeIndication every VOLUME_INTERVAL_MILLIS.
        engine.enableAudioVolumeIndication(VOLUME_INTERVAL_MILLIS, 3, true)
        engine.startPreview()
        return engine
    }

    /** Watches the talk's channel without publishing. */
    fun createAudienceEngine(context: Context, appId: String, handler: IRtcEngineEventHandler): RtcEngine {
        val engine = RtcEngine.create(context, appId, handler)
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        // The audience role receives streams without publishing, which is why this engine never
        // starts a camera preview.
        engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        engine.enableVideo()
        engine.enableAudioVolumeIndication(VOLUME_INTERVAL_MILLIS, 3, true)
        return engine
    }

    /** The camera preview of the prepare screen, with no channel. */
    fun createPreviewEngine(context: Context, appId: String, handler: IRtcEngineEventHandler): RtcEngine {
        val engine = RtcEngine.create(context, appId, handler)
        // The engine sets no channel profile or role because it never joins a channel; it only
        // enables video and runs the local preview.
        engine.enableVideo()
        engine.startPreview()
        return engine
    }
}
