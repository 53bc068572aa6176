/*
 * Stores and drives camera and microphone state for a stream engine, persisting camera direction
 * and filters to preferences. The microphone is live only when both the user's choice and talk
 * mode are on. MicrophoneSetting holds both flags, and each change routes through
 * setMicrophoneEnabled so the base class and the engine stay in step. Camera on/off is tracked
 * locally in enableCamera and pushed to the engine as a local video mute. reapplySettings replays
 * direction, camera state and microphone after an engine is attached.
 */
package rtc.config

import app.account.api.AppPreferences
import app.account.api.getGalvaTroPublishSetting
import app.account.api.getVideoFilterSetting
import app.account.api.saveGalvaTroPublishSetting
import app.account.api.saveVideoFilterSetting

/**
 * Talk mode always starts off, so the base class begins with the microphone disabled whatever
 * enableMicrophone is; remote audio also starts disabled.
 */
class GalvaTroStreamEngine(
    private val bitfanSharedPreferences: AppPreferences,
    private var enableCamera: Boolean,
    enableMicrophone: Boolean,
) : VideoHandler(
    bitfanSharedPreferences.getGalvaTroPublishSetting().isFrontCamera,
    false,
    newSetting(enableMicrophone).isTalking(),
    VideoFilterSettings.create(
        bitfanSharedPreferences.getVideoFilterSetting().videoFilterType,
        bitfanSharedPreferences.getVideoFilterSetting().videoFilters
    ),
) {
    /** The microphone is live only while the user has it on and talking is active. */
    class MicrophoneSetting(private var userSetting: Boolean, private var isTalk: Boolean) {

        fun isUserEnabled() = userSetting
        /**
         * For example, user on and talk off gives false, while both on gives true.
         */
        fun isTalking() = userSetting && isTalk
        fun setTalk(isTalk: Boolean){
            this.isTalk = isTalk
        }
        fun toggleUserSetting(){
            this.userSetting = !this.userSetting
        }
    }

    private var galvaTroPublishSetting = bitfanSharedPreferences.getGalvaTroPublishSetting()
    private var videoFilterSetting = bitfanSharedPreferences.getVideoFilterSetting()
    private var enableMicrophoneSet = newSetting(enableMicrophone)

    companion object {
        private fun newSetting(userSetting: Boolean): MicrophoneSetting {
            return MicrophoneSetting(userSetting, false)
        }
    }

    fun isCameraEnabled(): Boolean {
        return enableCamera
    }

    fun isMicrophoneSelected(): Boolean {
        return enableMicrophoneSet.isUserEnabled()
    }

    override fun applyPublishState(value: Boolean) {
        galvaTroPublishSetting.isFrontCamera = value
        bitfanSharedPreferences.saveGalvaTroPublishSetting(galvaTroPublishSetting)
    }

    override fun setVideoFilters(videoFilters: VideoFilterSettings) {
        videoFilterSetting.videoFilterType = videoFilters.filterType
        videoFilterSetting.videoFilters = videoFilters.videoFilterPrimitives
        bitfanSharedPreferences.saveVideoFilterSetting(videoFilterSetting)
    }

    override fun applyMicrophoneState(value: Boolean) {
        // Stops sending local audio when value is false and resumes it when true.
        rtcEngine?.muteLocalAudioStream(!value)
    }

    fun setTalkMode(value: Boolean){
        enableMicrophoneSet.setTalk(value)
        setMicrophoneEnabled(enableMicrophoneSet.isTalking())
    }

    fun reapplySettings() {
        applyCameraConfiguration()
        applyCameraState()
        reapplyMicrophone()
    }

    fun toggleCamera() {
        setCameraEnabled(!enableCamera)
    }

    /**
     * Flipping the user choice while talk mode is off leaves the microphone off; it turns on later
     * when setTalkMode(true) is called.
     */
    fun toggleMicrophone() {
        enableMicrophoneSet.toggleUserSetting()
        setMicrophoneEnabled(enableMicrophoneSet.isTalking())
    }

    private fun setCameraEnabled(enableCamera: Boolean) {
        this.enableCamera = enableCamera
        rtcEngine?.muteLocalVideoStream(!enableCamera)
    }

    private fun applyCameraState() {
        setCameraEnabled(enableCamera)
    }
}
