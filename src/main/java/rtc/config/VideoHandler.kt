/*
 * Base for the stream controllers: keeps camera direction, filter, remote-audio and microphone
 * state, and pushes it to an RtcEngine once one is attached. Subclasses decide how camera
 * direction and filters are persisted and how the microphone is muted. The setters here update
 * state first, then call those hooks, then the engine.
 */
package rtc.config

import app.common.view.applyBeautyOptions
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.CameraCapturerConfiguration

abstract class VideoHandler (
    isFrontCamera: Boolean,
    private var enableAudio: Boolean,
    private var enableMicrophone: Boolean,
    inputVideoFilters: VideoFilterSettings
) {
    /**
     * Null until attachRtcEngine. Engine calls made before then are skipped while state still
     * changes, so the apply methods need calling after attaching.
     */
    protected var rtcEngine: RtcEngine? = null
        private set
    var isFrontCamera = isFrontCamera
        get() { return field }
        private set(value) {
            field = value
        }
    private var videoFilters = inputVideoFilters
    fun getCurrentVideoFilters() = videoFilters
    fun isAudioEnabled() = enableAudio
    fun isMicrophoneEnabled() = enableMicrophone

    abstract fun applyPublishState(value: Boolean)
    abstract fun setVideoFilters(videoFilters: VideoFilterSettings)
    abstract fun applyMicrophoneState(value: Boolean)

    fun applyCameraConfiguration() {
        val configuration = CameraCapturerConfiguration(if (isFrontCamera) CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT else CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR)
        rtcEngine?.setCameraCapturerConfiguration(configuration)
    }

    fun applyVideoFilters() {
        rtcEngine?.applyBeautyOptions(videoFilters)
    }

    fun reapplyMicrophone() {
        setMicrophoneEnabled(enableMicrophone)
    }

    fun applyRemoteAudioMute() {
        rtcEngine?.muteAllRemoteAudioStreams(!enableAudio)
    }

    fun attachRtcEngine(rtcEngine: RtcEngine) {
        this.rtcEngine = rtcEngine
    }

    fun updateVideoFilters(videoFilters: VideoFilterSettings) {
        this.videoFilters = videoFilters
        setVideoFilters(videoFilters)
        applyVideoFilters()
    }

    /**
     * Flips the engine's current camera instead of setting a direction, so it relies on the engine
     * already matching isFrontCamera, for example after applyCameraConfiguration.
     */
    fun switchCamera() {
        this.isFrontCamera = !isFrontCamera
        applyPublishState(isFrontCamera)
        rtcEngine?.switchCamera()
    }

    fun toggleAudio() {
        setAudioEnabled(!enableAudio)
    }

    fun setAudioEnabled(enableAudio: Boolean) {
        this.enableAudio = enableAudio
        applyRemoteAudioMute()
    }

    fun setMicrophoneEnabled(enableMicrophone: Boolean) {
        this.enableMicrophone = enableMicrophone
        applyMicrophoneState(enableMicrophone)
    }
}
