package app.common.flow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common.arch.observe as observeOf

/** Observes the non-null values of [liveData] (see [app.common.arch.observe]). */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = observeOf(liveData, owner, observer)
