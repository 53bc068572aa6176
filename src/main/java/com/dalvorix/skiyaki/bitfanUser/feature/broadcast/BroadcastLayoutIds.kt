package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import com.dalvorix.skiyaki.bitfanUser.R

/**
 * Layouts of the broadcast views that inflate themselves and of the broadcast view bindings.
 */
object BroadcastLayoutIds {
    @JvmField val choiceItem: Int = R.layout.broadcast_enquete_choice_item
    @JvmField val broadcast: Int = R.layout.broadcast
    @JvmField val LAYOUT_BROADCAST_CARD: Int = R.layout.layout_broadcast_card
    @JvmField val broadcastComment: Int = R.layout.broadcast_comment
    @JvmField val LAYOUT_BROADCAST_DETAIL: Int = R.layout.layout_broadcast_detail
    @JvmField val broadcastDetail: Int = R.layout.broadcast_detail
    @JvmField val broadcastDetail3: Int = R.layout.broadcast_detail3
    @JvmField val broadcastFilter: Int = R.layout.broadcast_filter
    @JvmField val broadcastHeader: Int = R.layout.broadcast_header
    @JvmField val broadcastInput: Int = R.layout.broadcast_input
    @JvmField val broadcastItem: Int = R.layout.broadcast_item
    @JvmField val broadcast_layout: Int = R.layout.broadcast_layout
    @JvmField val broadcastList: Int = R.layout.broadcast_list
    @JvmField val broadcastScreen: Int = R.layout.broadcast_screen
    @JvmField val broadcastScroll: Int = R.layout.broadcast_scroll
    @JvmField val SCROLL_BROADCAST: Int = R.layout.scroll_broadcast
    @JvmField val broadcastSettings: Int = R.layout.broadcast_settings
    @JvmField val broadcast_settings: Int = R.layout.broadcast_settings2
    @JvmField val broadcastSummary: Int = R.layout.broadcast_summary
}
