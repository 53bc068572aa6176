/*
 * Index searches that give null in place of -1 when nothing matches, and a bounds check on list
 * positions.
 */
package app.common.util

fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    val index = indexOfFirst(predicate)

    return if (index < 0) null else index
}

fun <T> List<T>.indexOfLastOrNull(predicate: (T) -> Boolean): Int? {
    val index = indexOfLast(predicate)

    return if (index < 0) null else index
}

fun <T> List<T>.indexOfOrNull(item: T): Int? {
    val index = indexOf(item)

    return if (index < 0) null else index
}

fun <T> List<T>.isValidIndex(index: Int): Boolean {
    return index in indices
}

/**
 * Spans 0 to lastIndex, so an empty list gives 0..-1 and isValidIndex is false for every index.
 */
val <T> List<T>.indices: IntRange
    get() = 0..lastIndex
