package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import com.dalvorix.skiyaki.bitfanUser.R

/**
 * View ids inside the broadcast layouts of [BroadcastLayoutIds].
 */
object BroadcastViewIds {
    @JvmField val titleText: Int = R.id.enquete_choice_title
    @JvmField val progressBar: Int = R.id.enquete_choice_progress
    @JvmField val rateText: Int = R.id.enquete_choice_rate
}
