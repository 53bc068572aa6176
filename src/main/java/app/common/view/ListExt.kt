/*
 * nonBlankItems drops only empty strings, firstNonBlank falls back to "", parseLongs skips
 * unparsable entries.
 */
package app.common.view

fun List<String>.nonBlankItems(): List<String> = filter { it.isNotEmpty() }
fun List<String?>.firstNonBlank(): String = firstNotNullOfOrNull { v -> v.takeUnless { it.isNullOrEmpty() } }.orEmpty()
fun List<String>.parseLongs(): List<Long> = mapNotNull { it.toLongOrNull() }
