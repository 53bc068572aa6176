/*
 * Relays an authorization code from the web auth screen to codeFlow collectors, emitting it in the
 * view model scope.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class InstagramWebAuthViewModel : BaseViewModel() {

    /**
     * With no replay, a code emitted while no collector is subscribed is lost.
     */
    private val mutableCodeFlow = MutableSharedFlow<String>()
    val codeFlow: SharedFlow<String> = mutableCodeFlow

    fun submitCode(code: String) {
        viewModelScope.launch {
            mutableCodeFlow.emit(code)
        }
    }
}
