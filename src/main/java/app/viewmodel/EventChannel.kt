/*
 * post queues the wrapped value for the main thread; set must be called on the main thread.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData

/** A view model's event output: every value is held as a [UiStateValue], so each is handled once. */
class EventChannel : MutableLiveData<UiStateValue>() {
    /**
     * A value that is already a UiStateValue passes through as it is; null is wrapped like any
     * other value.
     */
    fun post(value: Any?) = postValue(value as? UiStateValue ?: UiStateValue(value))

    fun set(value: Any?) = setValue(value as? UiStateValue ?: UiStateValue(value))
}
