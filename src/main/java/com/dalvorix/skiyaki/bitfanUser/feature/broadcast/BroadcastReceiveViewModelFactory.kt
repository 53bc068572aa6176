/*
 * Gives ViewModelProvider a factory that ignores the requested model class, always calls the
 * assisted factory with the held BroadcastReceiveInput, and casts the result unchecked to T.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput

class BroadcastReceiveViewModelFactory(
    private val factory: BroadcastViewModel.AssistedFactory,
    private val input: BroadcastReceiveInput
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(input) as T
}
