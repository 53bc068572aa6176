package app.common.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common.util.observeNonNull

/** Observes the non-null values of [liveData] for as long as [owner] lives (see [app.common.util.observeNonNull]). */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    liveData.observeNonNull(owner, observer)
