package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

internal fun BroadcastReceiveViewModel.releaseResourcesAction() {
    // The controller is released before the join event is posted.
    agoraVideoController.release()
    postEvent(
        joinEvent,
        Unit
    )
}
