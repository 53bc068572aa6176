/*
 * Turns raw engine callbacks into the talk's own state types for a screen's view model.
 * engineHandler is the object the engine is given; it converts integer codes and uids into types
 * such as ConnectionState, Percent, GalvaTroMicrophoneState and JoinState, then calls open hooks
 * that do nothing by default. It also tracks which remote users are in the channel, and it sends
 * each engine error to the crash reporter, when there is one, tagged with liveId.
 */
package app.rtc

import app.core.CrashReporter
import app.currency.Percent
import app.talk.ConnectionState
import app.talk.GalvaTroMicrophoneState
import app.talk.PersonalVideoState
import com.dalvorix.skiyaki.bitfanUser.models.data.agora.AgoraException
import io.agora.rtc2.IRtcEngineEventHandler
import talk.JoinState

/**
 * The talk screens' side of the engine's callbacks: [engineHandler] is given to the engine and turns
 * its codes into the talk's states; a screen's view model overrides the hooks it needs. Engine errors
 * are reported with the event's id ([liveId]).
 */
abstract class AgoraEventHandler(
    private val liveId: Long = 0L,
    private val firebaseCrashlyticsUtil: CrashReporter? = null,
) {
    /**
     * Remote users currently in the channel: added on join and removed on offline. Because it is a
     * set, a repeated join for the same uid does not add a second entry.
     */
    private val joinedUserIds = mutableSetOf<Long>()

    open fun onConnectionLost2() {}
    open fun onConnectionRestored() {}
    open fun onNetworkQuality2(connectionQuality: ConnectionState) {}
    open fun onLastmileQuality2(connectionQuality: ConnectionState) {}
    open fun onError2(code: Int) {}
    open fun onJoinChannelSuccess2() {}
    open fun onVolumeChanged(percent: Percent) {}
    open fun onMicrophoneStateChanged(microphoneState: GalvaTroMicrophoneState) {}
    open fun onVideoStateChanged(videoState: PersonalVideoState) {}
    open fun onSpeaking(uid: Long) {}
    open fun onSnapshotTaken2(snapId: Long, err: Int) {}
    open fun onTokenWillExpire() {}
    open fun onUserJoined(uid: Long, elapsed: Int) {}
    open fun onUserLeft(uid: Long) {}
    open fun onUserJoinStateChanged(uid: Long, joinState: JoinState) {}

    /**
     * Created with the handler instance and given to RtcEngine.create. Every override forwards to
     * a hook of the enclosing class.
     */
    val engineHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onConnectionLost() = onConnectionLost2()

        override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) = onConnectionRestored()

        // uid 0 is this device.
        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            // Reports from remote uids are dropped. The local upload and download qualities are
            // merged into one ConnectionState.
            if (uid == 0) onNetworkQuality2(ConnectionState.combine(txQuality, rxQuality))
        }

        override fun onLastmileQuality(quality: Int) = onLastmileQuality2(ConnectionState.fromCode(quality))

        override fun onError(err: Int) {
            // The error is logged first, then passed to onError2. Without a reporter, only the
            // hook runs.
            firebaseCrashlyticsUtil?.logAgoraError(AgoraException(err), "liveId=$liveId")
            onError2(err)
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) = onJoinChannelSuccess2()

        override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
            speakers.orEmpty().forEach {
                // The local entry becomes a share of MAX_VOLUME. For example, volume 128 gives
                // Percent(128, 255), about half. A remote speaker counts as speaking only with
                // volume above 0, so silent remote entries raise no callback.
                if (it.uid == 0) onVolumeChanged(Percent(it.volume, MAX_VOLUME))
                else if (it.volume > 0) onSpeaking(it.uid.toLong())
            }
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            // Only states that isEnableCode accepts are passed on; any other remote audio state is
            // ignored.
            if (GalvaTroMicrophoneState.isEnableCode(state)) {
                onMicrophoneStateChanged(GalvaTroMicrophoneState.fromFlag(uid.toLong(), state))
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            // Only transmission states are passed on, along with the reason, as a
            // PersonalVideoState for that uid.
            if (PersonalVideoState.isVideoTransmission(state)) {
                onVideoStateChanged(PersonalVideoState.fromState(uid.toLong(), state, reason))
            }
        }

        override fun onSnapshotTaken(uid: Int, filePath: String?, width: Int, height: Int, errCode: Int) =
            onSnapshotTaken2(uid.toLong(), errCode)

        override fun onTokenPrivilegeWillExpire(token: String?) = onTokenWillExpire()

        override fun onUserJoined(uid: Int, elapsed: Int) {
            // The uid is added before the hooks run, so onUserJoinStateChanged receives a set that
            // already contains the new user.
            joinedUserIds += uid.toLong()
            this@AgoraEventHandler.onUserJoined(uid.toLong(), elapsed)
            // toSet() makes a copy, so a listener that holds on to the JoinState is not affected
            // by later joins or departures.
            onUserJoinStateChanged(uid.toLong(), JoinState(joinedUserIds.toSet()))
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            // Removal happens before the hooks, so the snapshot passed on no longer contains the
            // user who left. Removing a uid that was never added changes nothing.
            joinedUserIds -= uid.toLong()
            onUserLeft(uid.toLong())
            onUserJoinStateChanged(uid.toLong(), JoinState(joinedUserIds.toSet()))
        }
    }

    private companion object {
        /**
         * The top of the volume scale the engine reports. Local volumes are expressed as a share
         * of it.
         */
        const val MAX_VOLUME = 255
    }
}
