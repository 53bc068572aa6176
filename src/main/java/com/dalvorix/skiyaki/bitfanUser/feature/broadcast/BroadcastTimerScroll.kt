/*
 * Buffers broadcast comments and publishes them on events as CommentsUpdate batches, choosing for
 * each user action whether to replace the list, scroll to the newest comment or show a
 * latest-comment button. While enabled, comments wait in the buffer and the polling loop flushes
 * them at most once every two seconds. While disabled, each arriving comment is sent at once with
 * the button shown. Every action runs in its own coroutine under one mutex, so the buffer, the
 * flag and the timer change one action at a time.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.broadcast.BroadcastComment
import app.event.CommentsUpdate
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date

class BroadcastTimerScroll {
    /**
     * Comments not yet sent; each emit with replace set empties it.
     */
    private val comments = mutableListOf<BroadcastComment>()
    /**
     * True means comments are batched on the timer and the view follows them; swipeScrollUp sets
     * it to false.
     */
    private var enabled = false
    /**
     * Wall-clock milliseconds of the last timed flush; the starting value of 0 lets the first
     * flush through at once.
     */
    private var lastEmitTime = 0L

    /**
     * No replay is configured, so an event emitted while nothing collects events is not kept.
     */
    private val channel = MutableSharedFlow<CommentsUpdate>()
    private val mutex = Mutex()
    val events: SharedFlow<CommentsUpdate> = channel

    /**
     * Runs until the scope is cancelled, checking the timer every 100 ms under the mutex.
     */
    fun startPolling(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            enable()
            delay(100)
            while (true) {
                mutex.withLock {
                    emitWithTimerValidation()
                }
                delay(100)
            }
        }
    }

    fun swipeScrollUp(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            mutex.withLock {
                AppLogger.d("BroadcastTimerScroll swipeScrollUp()")
                enabled = false
                emit(
                    replace = true,
                    scrollToLatest = false,
                    scrollToLatestButton = comments.isEmpty().let { if (it) null else true },
                )
            }
        }
    }

    fun reachBottom(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            mutex.withLock {
                AppLogger.d("BroadcastTimerScroll reachBottom()")
                enable()
                // An empty list leaves the view's content as it is; pending comments stay buffered
                // for the next poll.
                emit(
                    replace = false,
                    scrollToLatest = false,
                    scrollToLatestButton = false
                )
            }
        }
    }

    fun clickLatestComment(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            mutex.withLock {
                AppLogger.d("BroadcastTimerScroll clickLatestCommentButton()")
                enable()
                emit(
                    replace = false,
                    scrollToLatest = true,
                    scrollToLatestButton = false
                )
            }
        }
    }

    fun receiveComment(comment: BroadcastComment, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            mutex.withLock {
                comments.add(comment)
                if (enabled) {
                    AppLogger.d("BroadcastTimerScroll receiveComment() enable=true body=${comment.body}")
                    // Only buffered here unless more than two seconds have passed since the last
                    // timed flush.
                    emitWithTimerValidation()
                } else {
                    AppLogger.d("BroadcastTimerScroll receiveComment() enable=false body=${comment.body}")
                    // While disabled, the comment is delivered at once without scrolling, and the
                    // button is shown.
                    emit(
                        replace = true,
                        scrollToLatest = false,
                        scrollToLatestButton = true
                    )
                }
            }
        }
    }

    fun sendComment(comment: BroadcastComment, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            mutex.withLock {
                AppLogger.d("BroadcastTimerScroll sendComment() body=${comment.body}")
                enable()
                comments.add(comment)
                // Skips the two-second check and leaves lastEmitTime unchanged, so the user's own
                // comment appears at once.
                emit(
                    replace = true,
                    scrollToLatest = true,
                    scrollToLatestButton = false
                )
            }
        }
    }

    // Emits pending comments at most once every 2 seconds while enabled.
    private suspend fun emitWithTimerValidation() {
        if (!enabled || comments.isEmpty()) return
        // Example: after a flush at 10000 ms, the method still returns at 12000 and flushes from
        // 12001 on.
        if (Date().time <= lastEmitTime + 2000) return
        AppLogger.d("BroadcastTimerScroll emitWithTimerValidation()")
        emit(replace = true, scrollToLatest = true, scrollToLatestButton = false)
        // Only timed flushes restart the two-second window.
        resetTime()
    }

    fun enable() {
        enabled = true
    }

    // When replace is set, the pending comments are handed out and cleared; otherwise an empty list is sent.
    private suspend fun emit(replace: Boolean, scrollToLatest: Boolean, scrollToLatestButton: Boolean?) {
        val emitComments = if (replace) comments.toList() else emptyList()
        val event = CommentsUpdate(emitComments, scrollToLatest, scrollToLatestButton)
        if (replace) {
            comments.clear()
        }
        // Called while the mutex is held, so a collector that is slow to take the event delays
        // every other action.
        channel.emit(event)
    }

    private fun resetTime() {
        AppLogger.d("BroadcastTimerScroll resetTime()")
        lastEmitTime = Date().time
    }
}
