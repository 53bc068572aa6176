/*
 * Ties a VideoHandler to stored preferences. The camera direction and filters read at construction
 * seed the base class, and each change to quality, publish flag, camera direction or filters is
 * written straight back. A local copy of the publish setting and of the filter setting is kept and
 * mutated, then saved whole. applySettings only reaches the engine after attachRtcEngine has been
 * called, since each engine call goes through the nullable rtcEngine.
 */
package rtc.config

import app.account.api.AppPreferences
import app.account.api.getBroadcastPublishSetting
import app.account.api.getVideoFilterSetting
import app.account.api.saveBroadcastPublishSetting
import app.account.api.saveVideoFilterSetting
import app.broadcast.StreamQuality

class AgoraVideoController(
    private val bitfanSharedPreferences: AppPreferences,
    enableMicrophone: Boolean = true,
    enableAudio: Boolean = true
) : VideoHandler(
    bitfanSharedPreferences.getBroadcastPublishSetting().isFrontCamera,
    enableAudio,
    enableMicrophone,
    VideoFilterSettings.create(
        bitfanSharedPreferences.getVideoFilterSetting().videoFilterType,
        bitfanSharedPreferences.getVideoFilterSetting().videoFilters
    )
) {
    private var broadcastPublishSetting = bitfanSharedPreferences.getBroadcastPublishSetting()
    private var videoFilterSetting = bitfanSharedPreferences.getVideoFilterSetting()

    /**
     * Setting the quality saves the whole publish setting immediately, not only this field.
     */
    var videoQuality: StreamQuality
        get() = broadcastPublishSetting.videoQuality
        set(quality) {
            broadcastPublishSetting.videoQuality = quality
            saveBroadcastSetting()
        }

    val isPublishEnabled: Boolean
        get() = broadcastPublishSetting.isFirstVideo

    /**
     * Clears isFirstVideo and saves it, so isPublishEnabled reads false afterwards.
     */
    fun disablePublishing() {
        broadcastPublishSetting.isFirstVideo = false
        saveBroadcastSetting()
    }

    /** Saves the publish setting and the filters as they stand now. */
    fun saveSettings() {
        saveBroadcastSetting()
        setVideoFilters(getCurrentVideoFilters())
    }

    /** Hands the stored camera direction, filters and microphone state to the attached engine. */
    fun applySettings() {
        applyCameraConfiguration()
        applyVideoFilters()
        reapplyMicrophone()
    }

    private fun saveBroadcastSetting() {
        bitfanSharedPreferences.saveBroadcastPublishSetting(broadcastPublishSetting)
    }

    override fun applyPublishState(value: Boolean) {
        broadcastPublishSetting.isFrontCamera = value
        saveBroadcastSetting()
    }

    /**
     * Copies the filter type and primitives into the stored filter setting and saves it; the
     * engine itself is not touched.
     */
    override fun setVideoFilters(videoFilters: VideoFilterSettings) {
        videoFilterSetting.videoFilterType = videoFilters.filterType
        videoFilterSetting.videoFilters = videoFilters.videoFilterPrimitives
        bitfanSharedPreferences.saveVideoFilterSetting(videoFilterSetting)
    }

    override fun applyMicrophoneState(value: Boolean) {
        // The microphone is "muted" by dropping the recording volume to zero
        rtcEngine?.adjustRecordingSignalVolume(
            if (value) 100 else 0
        )
    }
}
