/*
 * Scroll-state queries and scroll commands for a RecyclerView that check only the axis its layout
 * manager scrolls along. Direction 1 means toward the end and -1 means toward the start. The
 * visible-position getters and offset scrolling need a LinearLayoutManager; with any other manager
 * they return NO_POSITION or do nothing.
 */
package app.common.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.canScrollForward: Boolean
  get() = (layoutManager?.canScrollVertically().isTrue && canScrollVertically(1))
  || (layoutManager?.canScrollHorizontally().isTrue && canScrollHorizontally(1))

val RecyclerView.canScrollBackward: Boolean
  get() = (layoutManager?.canScrollVertically().isTrue && canScrollVertically(-1))
  || (layoutManager?.canScrollHorizontally().isTrue && canScrollHorizontally(-1))

val RecyclerView.firstVisibleItemPosition: Int
  get() = when (val layoutManager = layoutManager) {
    is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
    else -> RecyclerView.NO_POSITION
  }

val RecyclerView.lastVisibleItemPosition: Int
  get() = when (val layoutManager = layoutManager) {
    is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
    else -> RecyclerView.NO_POSITION
  }

/**
 * True when the layout manager scrolls on that axis and the view cannot move further toward the
 * end, so a list that fits on screen counts as at the end.
 */
val RecyclerView.isAtEnd: Boolean
  get() = (layoutManager?.canScrollVertically().isTrue && !canScrollVertically(1))
  || (layoutManager?.canScrollHorizontally().isTrue && !canScrollHorizontally(1))

val RecyclerView.isAtStart: Boolean
  get() = (layoutManager?.canScrollVertically().isTrue && !canScrollVertically(-1))
  || (layoutManager?.canScrollHorizontally().isTrue && !canScrollHorizontally(-1))

fun RecyclerView.scrollToEnd() {
  // Does nothing without an adapter; an empty adapter passes position -1.
  adapter?.let { scrollToPosition(it.itemCount - 1) }
}

fun RecyclerView.scrollToPositionWithOffset(position: Int, offset: Int) {
  layoutManager
    ?.let { it as? LinearLayoutManager }
    ?.scrollToPositionWithOffset(position, offset)
}

fun RecyclerView.scrollToStart() {
  scrollToPosition(0)
}
