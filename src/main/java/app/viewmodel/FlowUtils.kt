/*
 * Lets a screen watch a LiveData of UiStateValue with a plain callback by wrapping it in
 * EventObserver.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** 通知用LiveDataを監視する */
fun LiveData<UiStateValue>.observeEvent(owner: LifecycleOwner, observer: (Any) -> Unit) {
    observe(owner, EventObserver(observer))
}
