package app.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// The block is created as a lazy job and started once the lifecycle is at least STARTED.
fun LifecycleOwner.launchWhenStarted(block: suspend () -> Unit) {
    lifecycleScope.launch {
        // The lazy job is a child of the launched coroutine, so cancelling the lifecycle scope
        // cancels it before or after start.
        val job = launch(coroutineContext, start = CoroutineStart.LAZY) { block() }
        // Suspends until STARTED; the job starts once and keeps running even if the lifecycle
        // later falls below STARTED.
        lifecycle.withStarted<Unit> {
            job.start()
        }
    }
}
