/*
 * Holds top-level helpers for the broadcast screen: one shows or hides the four scroll and layer
 * views of a BroadcastLayoutBinding as a group, and the other picks the label drawable for a
 * BroadcastType. Each public function only forwards to a private one.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.view.View
import app.broadcast.BroadcastType
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.databinding.BroadcastLayoutBinding

fun BroadcastLayoutBinding.setLayersVisible(hide: Boolean) {
    applyLayersVisibility(this, hide)
}

fun getLabelResId(type: BroadcastType): Int {
    return resolveLabelResId(type)
}

private fun applyLayersVisibility(binding: BroadcastLayoutBinding, hide: Boolean) {
    // Passing true hides the views with GONE, so they also take no layout space.
    val visibility = if (hide) View.GONE else View.VISIBLE

    binding.scroll.visibility = visibility
    binding.portraitLayer.visibility = visibility
    binding.landscapeScroll.visibility = visibility
    binding.landscapeLayer.visibility = visibility
}

private fun resolveLabelResId(type: BroadcastType): Int {
    // The when has no else branch, so a new BroadcastType value fails to compile until it gets a
    // label here.
    return when (type) {
        BroadcastType.Video -> R.drawable.label_video
        BroadcastType.Radio -> R.drawable.label_radio
    }
}
