/*
 * Turns the process start and stop callbacks into a stream of ItemKind states that any number of
 * collectors can read.
 */
package app.common.res

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Watches the process lifecycle (MApplication registers it with ProcessLifecycleOwner) and tells its collectors
 * whether the app came to the foreground (ItemKind.FooterKind) or went to the background (ItemKind.HeaderKind).
 */
class AppLifecycleObserver : DefaultLifecycleObserver {
    /**
     * replay = 1 hands a new collector the latest state at once; tryEmit never suspends, but it
     * returns false and drops the state if slow collectors leave both buffer slots full.
     */
    private val appState = MutableSharedFlow<ItemKind>(replay = 1, extraBufferCapacity = 1)

    fun appStateFlow(): Flow<ItemKind> = appState

    override fun onStart(owner: LifecycleOwner) {
        appState.tryEmit(ItemKind.FooterKind.INSTANCE)
    }

    override fun onStop(owner: LifecycleOwner) {
        appState.tryEmit(ItemKind.HeaderKind.INSTANCE)
    }
}
