/*
 * Height over width, each at least 1: (1920, 1080) gives 0.5625.
 */
package app.common.view

fun Pair<Int, Int>.aspectRatio(): Float = second.toFloat().coerceAtLeast(1f) / first.coerceAtLeast(1)
