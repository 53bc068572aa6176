/*
 * Gives the Compose sheets' view models one state pattern: create the flow once, then replace its
 * value by copying.
 */
package app.base.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The view model base of the Compose sheets: a screen's state as a StateFlow, changed by copying it. */
abstract class BaseViewModel : ViewModel() {
    protected fun <T> createStateFlow(initialValue: T): MutableStateFlow<T> = MutableStateFlow(initialValue)

    /**
     * update reruns function if the value changed in between, so function may run more than once
     * per call.
     */
    protected fun <T> MutableStateFlow<T>.updateState(function: T.() -> T) = update { it.function() }
}
