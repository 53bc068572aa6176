package app.common.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import base.observeEvent

/** Hands each value a view model sends on [channel] to [observer] once, while [owner] is active. */
fun <T> observe(channel: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    channel.observeEvent(owner, observer)
