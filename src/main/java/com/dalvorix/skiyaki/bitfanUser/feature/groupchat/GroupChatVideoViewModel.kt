/*
 * Owns one ExoPlayer for group chat video, publishes it through playerHolder, and stops or resumes
 * it as the app moves between background and foreground. The init block collects appStateFlow for
 * the life of viewModelScope. On HeaderKind (logged as background) it records whether playback was
 * running, stops the player and emits NoOpGroupChatMarker. On FooterKind (logged as foreground) it
 * emits DefaultGroupChatMarker and republishes the player, but only if playback had been running
 * before. Every playing check reads the player through playerHolder, so once onCleared sets the
 * holder to null those checks report not playing.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import log.Logger
import app.common.res.AppLifecycleObserver
import app.common.res.ItemKind
import util.isTrue
import viewmodel.BaseViewModel
import viewmodel.EventChannel

class GroupChatVideoViewModel @AssistedInject constructor(
    private val appLifecycleObserver: AppLifecycleObserver,
    @Assisted private val player: ExoPlayer
) : BaseViewModel() {
    val playerHolder: EventChannel<ExoPlayer?> = createEventChannel()
    private val mutableAppState: MutableSharedFlow<GroupChatMarker> = MutableSharedFlow()
    val appState: SharedFlow<GroupChatMarker> = mutableAppState

    // Whether the player was playing when the app last went to the background.
    private var isForeground = false

    fun play() {
        // prepare is called before play because a player that has been stopped must be prepared
        // again before it can resume.
        player.prepare()
        player.play()
    }

    init {
        viewModelScope.launch {
            appLifecycleObserver.appStateFlow().collect { appState ->
                when (appState) {
                    is ItemKind.FooterKind -> {
                        Logger.d("AppState.ForeGround ${isPlayerPlaying()}")
                        if (!isPlayerPlaying() && isForeground) {
                            mutableAppState.emit(GroupChatMarker.DefaultGroupChatMarker.INSTANCE)
                            // Setting the same player again gives observers of playerHolder a
                            // fresh value after the stop in the background.
                            setHolderValue(playerHolder, player)
                        }
                    }
                    is ItemKind.HeaderKind -> {
                        Logger.d("AppState.BackGround ${isPlayerPlaying()}")
                        isForeground = isPlayerPlaying()
                        if (isPlayerPlaying()) {
                            player.stop()
                            mutableAppState.emit(GroupChatMarker.NoOpGroupChatMarker.INSTANCE)
                        }
                    }
                }
            }
        }
        setHolderValue(playerHolder, player)
    }

    @AssistedFactory
    interface Factory {
        fun create(player: ExoPlayer): GroupChatVideoViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            player: ExoPlayer
        ): ViewModelProvider.Factory = ViewModelFactory(assistedFactory, player)
    }

    private fun isPlayerPlaying() = playerHolder.value?.isPlaying.isTrue()

    private fun releasePlayer() {
        playerHolder.value?.let {
            // The holder is cleared before release so that isPlayerPlaying reads null instead of a
            // released player.
            setHolderValue(playerHolder, null)
            it.release()
        }
    }

    override fun onCleared() {
        super.onCleared()
        releasePlayer()
    }
}
