/*
 * Tests BaseViewModel's channels under Robolectric: a SampleViewModel exposes one event channel
 * and one state channel, and hand-made lifecycle owners observe them. Events posted before or
 * after observers attach must be handled once, and state must be replayed to each observer. Values
 * posted off the main thread arrive only after the main looper runs.
 */
package base

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.common.util.observeNonNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** How a view model's channels hand values to the screen: events once, state to every observer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventChannelTest {
    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, and RESUMED makes observers active at once, so
         * a stored value is delivered as soon as an observer registers.
         */
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private class SampleViewModel : BaseViewModel() {
        val done = createEvent<String>()
        val loading = createState<Boolean>()
        fun finish(message: String) = postEvent(done, message)
        fun setLoading(value: Boolean) = postLoading(loading, value)
        fun toggle() = updateState(loading) { !it }
    }

    @Test
    fun anEventReachesTheScreenOnceEvenWhenItObservesAgain() {
        val vm = SampleViewModel()
        vm.finish("saved")
        val seen = mutableListOf<String>()
        vm.done.observeEvent(Owner()) { seen += it }
        // The first observer already consumed the event, so this one receives nothing.
        vm.done.observeEvent(Owner()) { seen += "again:$it" }
        assertEquals(listOf("saved"), seen)

        vm.finish("deleted")
        // The new event adds only one entry, although two observers are registered.
        assertEquals(listOf("saved", "deleted"), seen)
    }

    @Test
    fun stateIsHandedToEachNewObserverAndUpdatedInPlace() {
        val vm = SampleViewModel()
        vm.setLoading(true)
        val first = mutableListOf<Boolean>()
        val second = mutableListOf<Boolean>()
        vm.loading.observeNonNull(Owner()) { first += it }
        vm.loading.observeNonNull(Owner()) { second += it }
        vm.toggle()
        // Each observer got the stored true when it registered, then false from toggle.
        assertEquals(listOf(true, false), first)
        assertEquals(listOf(true, false), second)
    }

    @Test
    fun aValueSetOffTheMainThreadArrivesOnIt() {
        val vm = SampleViewModel()
        val seen = mutableListOf<String>()
        vm.done.observeEvent(Owner()) { seen += it }
        thread { vm.finish("from io") }.join()
        // Nothing arrives yet, because the post waits on the paused main looper until it is idled.
        assertEquals(emptyList<String>(), seen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("from io"), seen)
    }
}
