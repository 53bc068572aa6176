/*
 * Range-checked list edits: overwriting items in place and slicing by an index range.
 */
package app.common.util

import kotlin.collections.indices

fun <T> MutableList<T>.setItemsAt(index: Int, items: List<T>) {
    if ((index + items.size) > size) return

    items.indices.forEach { i ->
        this[index + i] = items[i]
    }
}

fun <T> List<T>.subListOrEmpty(indices: IntRange): List<T> {
    // Both range ends must be valid indices, so 1..5 on a 3-item list gives an empty list.
    return if (listOf(indices.first, indices.last).any { it !in 0 until size }) {
        emptyList()
    } else {
        slice(indices)
    }
}
