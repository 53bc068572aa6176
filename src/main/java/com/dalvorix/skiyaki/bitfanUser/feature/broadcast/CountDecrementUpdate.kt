package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import viewer.ViewerCount

internal fun BroadcastReceiveViewModel.countDecrementUpdate(count: Int) {
    // The posted count is one less than given; for example, 5 posts 4.
    postEvent(
        rtmSessionEvent,
        ViewerCount(count - 1)
    )
}
