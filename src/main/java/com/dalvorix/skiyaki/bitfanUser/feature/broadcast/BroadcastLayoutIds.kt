package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import com.dalvorix.skiyaki.bitfanUser.R

/**
 * Layouts of the broadcast views that inflate themselves.
 */
object BroadcastLayoutIds {
    @JvmField val choiceItem: Int = R.layout.broadcast_enquete_choice_item
}
