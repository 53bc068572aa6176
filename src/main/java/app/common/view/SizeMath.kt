/*
 * Adds component-wise: (1, 2) + (3, 4) gives (4, 6).
 */
package app.common.view

operator fun Pair<Int, Int>.plus(other: Pair<Int, Int>): Pair<Int, Int> =
    Pair(first + other.first, second + other.second)
