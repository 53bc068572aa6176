/*
 * Holds one TalkVideoLayout per size and decides which shows the fixed main user and which shows
 * the opposite user. The main size selects the main layout, and getNextSizeType maps it to the
 * partner layout: Small pairs with Full, Bottom with Top. oppositeUser is the shared state that
 * changeSize and subclasses use to redraw the partner view. Microphone, screen-share, ban and
 * video state changes are sent to every layout.
 */
package app.galvatro

import app.talk.GalvaTroMicrophoneState
import app.talk.PersonalVideoState
import app.talk.VideoLayoutInput
import app.talk.VideoSizeType
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.TalkVideoLayout
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

/**
 * TalkVideoLayoutの表示を命令するクラス
 */
abstract class VideoLayoutManager(
    // サイズ別のVideoLayout
    private val videoLayouts: Map<VideoSizeType, TalkVideoLayout>,
    // メインに表示するユーザー
    private val mainUser: RelatedUser,
    // メインのビューのサイズ
    private var mainVideoType: VideoSizeType
) {

    // 相手のユーザー
    protected var oppositeUser: RelatedUser? = null

    // 全て初期化
    private fun refreshAll() {
        videoLayouts.forEach { it.value.reset() }
    }

    // メインに設定されているビュー
    private val mainLayout: TalkVideoLayout get() = getLayout(mainVideoType)

    // 次に使用可能なビュー
    private fun getNextSizeType(sizeType: VideoSizeType): VideoSizeType {
        // Any other main size goes to throwUnsupported, so nextLayout is only defined while the
        // main size is Small or Bottom.
        return when (sizeType) {
            // 通常の順番
            VideoSizeType.Small -> VideoSizeType.Full
            // topとbottomの切替
            VideoSizeType.Bottom -> VideoSizeType.Top
            else -> sizeType.throwUnsupported()
        }
    }

    // メインの次のビュー
    private val nextLayout: TalkVideoLayout get() = getLayout(getNextSizeType(mainVideoType))

    // 指定サイズのビュー
    private fun getLayout(sizeType: VideoSizeType): TalkVideoLayout = videoLayouts[sizeType]!!

    fun update(info: VideoLayoutInput, myUserId: Long) {
        videoLayouts.forEach {
            it.value.onBanStateChanged(info, myUserId)
        }
    }

    protected fun changeSize(info: VideoLayoutInput, sizeType: VideoSizeType) {
        // No-op when the size is unchanged, so repeated showBottom calls do not reset the views.
        if (sizeType == mainVideoType) return

        mainVideoType = sizeType

        // Everything is reset before redrawing, so a switch from Small to Bottom moves the main
        // user from Small to Bottom and the opposite user from Full to Top.
        refreshAll()

        mainLayout.showUser(info, mainUser)
        oppositeUser?.let {
            nextLayout.showUser(info, it)
        }
    }

    /**
     * 下に移動します
     */
    fun showBottom(info: VideoLayoutInput) {
        changeSize(info, VideoSizeType.Bottom)
    }

    protected fun clearOppositeUser() {
        oppositeUser = null
        refreshAll()
    }

    protected fun showOppositeUser(info: VideoLayoutInput, oppositeUser: RelatedUser, isCanceled: Boolean) {
        this.oppositeUser = oppositeUser

        showMainUser(info)

        // メイン以外を初期化
        refreshOthers()

        // The partner is drawn after refreshOthers, which also resets the partner layout, so this
        // order keeps it visible.
        nextLayout.showUser(info, oppositeUser, isCanceled)
    }

    protected fun refreshOthers() {
        videoLayouts
            .filter { it.key != mainVideoType }
            .forEach { (_, layout) ->
                layout.reset()
            }
    }

    protected fun getSizeType(): VideoSizeType = mainVideoType

    protected fun showMainUser(info: VideoLayoutInput) {
        mainLayout.showUser(info, mainUser)
    }

    fun setAudioState(myUserId: Long, enable: Boolean) {
        videoLayouts.forEach { it.value.setVideoEnabled(myUserId, enable) }
    }

    fun setMicrophoneState(microphoneState: GalvaTroMicrophoneState) {
        videoLayouts.forEach { it.value.setMicrophoneState(microphoneState) }
    }

    fun setVolumeLevel(volume: Long) {
        // Only the main and partner layouts receive the volume, not the rest of the map.
        listOf(mainLayout, nextLayout).forEach { it.onSoundDetected(volume) }
    }

    fun setVideoEnabled(enable: Boolean) {
        videoLayouts.forEach { it.value.setScreenShared(enable) }
    }

    fun setVideoState(info: VideoLayoutInput, videoState: PersonalVideoState) {
        videoLayouts.forEach {
            it.value.onVideoStateChanged(info, videoState)
        }
    }
}
