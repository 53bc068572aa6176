package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

internal fun BroadcastViewModel.releaseResourcesAction() {
    // The viewer's sound setting reaches the remote streams before the join event is posted.
    getAgoraVideoController().applyRemoteAudioMute()
    postEvent(
        joinSuccessEvent,
        Unit
    )
}
