/*
 * A MutableLiveData whose setValue also raises a pending flag: observeEvent passes a value on only
 * when it can clear that flag, while plain observers see every value. All the emit-style methods
 * funnel into emitValue, and posted values also end in the overridden setValue, so every write
 * raises the flag. Because the flag is shared, only the first event observer to run after a set
 * receives that value.
 */
package base

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A view model's output: observed as state ([observeNonNull]) it hands on its latest value to each
 * observer; observed as an event ([observeEvent]) each value is handed on once.
 */
open class EventChannel<T> : MutableLiveData<T> {
    constructor() : super()
    /**
     * LiveData's constructor stores the initial value without calling the overridden setValue, so
     * pending stays false and event observers ignore that value.
     */
    constructor(initialValue: T) : super(initialValue)

    private val pending = AtomicBoolean(false)

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** True once for each value set, for the first event observer that asks. */
    fun consume(): Boolean = pending.compareAndSet(true, false)

    /** Sets the value on the main thread at once, or posts it from another thread. */
    fun emitValue(value: T) {
        // Off the main thread, postValue coalesces: if several values are posted before the main
        // thread runs, only the last one is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    /**
     * Every name from here down is only an alias of emitValue, postError and setFlowLoading
     * included.
     */
    fun emit(value: T) = emitValue(value)
    fun emitState(value: T) = emitValue(value)
    fun emitEvent(value: T) = emitValue(value)
    fun post(value: T) = emitValue(value)
    fun postEvent(value: T) = emitValue(value)
    fun postState(value: T) = emitValue(value)
    fun setEvent(value: T) = emitValue(value)
    fun setState(value: T) = emitValue(value)
    fun send(value: T) = emitValue(value)
    fun sendEvent(value: T) = emitValue(value)
    fun sendValue(value: T) = emitValue(value)
    fun sendState(value: T) = emitValue(value)
    fun publish(value: T) = emitValue(value)
    fun push(value: T) = emitValue(value)
    fun updateValue(value: T) = emitValue(value)
    fun updateState(value: T) = emitValue(value)
    fun updateStateFlag(value: T) = emitValue(value)
    fun update(value: T) = emitValue(value)
    fun setFlowLoading(value: T) = emitValue(value)
    fun postError(value: T) = emitValue(value)
    fun postFlag(value: T) = emitValue(value)

    /** A flow's error: a message to show, none when the error has no message. */
    fun setFlowError(value: T?) {
        if (value != null) emitValue(value)
    }
}

/** Observes values one at a time: a value set once reaches one event observer once, nulls are skipped. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) {
    val channel = this as? EventChannel<T>
    // consume runs before the null check, so a null value still clears the flag; a value
    // redelivered after the flag was cleared, for example to a re-created observer, is skipped.
    observe(owner) { value ->
        if ((channel == null || channel.consume()) && value != null) observer(value)
    }
}

/** Observes [this] (LiveData's own observe, under the name the screens import). */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) = observe(owner, androidx.lifecycle.Observer<T> { observer(it) })
