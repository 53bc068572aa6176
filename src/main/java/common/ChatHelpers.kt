package common

import androidx.recyclerview.widget.RecyclerView

// List and text helpers that the group chat screen calls under these names.

/** Whether the list can still scroll towards its top. */
fun RecyclerView.canScrollUp(): Boolean = canScrollVertically(-1)

/** Whether the list shows its last row (it can't scroll further down). */
fun RecyclerView.isScrolledToBottom(): Boolean = !canScrollVertically(1)

/** The text on one line: line breaks become spaces. */
fun String.toSingleLine(): String = replace(Regex("\\s*\\R\\s*"), " ")
