/*
 * Formats times and counts for display, tests whether a list has reached its end, and ties a
 * coroutine to the started state. The functions share no state.
 */
package common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import format.formatWithSeparators
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Helpers of the live publish screen, under the names it calls.

/** Elapsed seconds as m:ss, or h:mm:ss from an hour on (65 -> "1:05", 3725 -> "1:02:05"). */
fun formatElapsedTime(seconds: Long): String {
    // Negative input is treated as 0, so it prints "0:00".
    val s = seconds.coerceAtLeast(0L)
    val h = s / 3600
    // For 3725 s: h = 1 and m = 125 / 60 = 2, with 5 seconds left, giving "1:02:05". Minutes are
    // zero-padded only when hours are shown.
    val m = s % 3600 / 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s % 60) else "%d:%02d".format(m, s % 60)
}

fun formatNumber(value: Int): String = value.formatWithSeparators()

/** The list cannot scroll further down. */
fun RecyclerView.isScrollOnEnd(): Boolean = !canScrollVertically(1)

/** The last row is on screen (or the list is empty). */
fun RecyclerView.isLastItemVisible(): Boolean {
    val count = adapter?.itemCount ?: 0
    // Layout managers other than LinearLayoutManager yield NO_POSITION (-1), so a non-empty list
    // then reads as not at its end.
    val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
    return count == 0 || last >= count - 1
}

/** Runs [block] each time the owner is started, cancelled when it stops. */
fun LifecycleOwner.launchOnStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}
