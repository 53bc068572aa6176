/*
 * Gives ViewModelProvider a factory that builds GroupChatVideoViewModel through the assisted
 * factory with the stored player, ignoring the requested modelClass and casting the result without
 * a check.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer

internal class ViewModelFactory(
    private val assistedFactory: GroupChatVideoViewModel.Factory,
    private val player: ExoPlayer
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return assistedFactory.create(player) as T
    }
}
