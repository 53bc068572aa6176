/*
 * Converts milliseconds to whole seconds by truncation: 1500 ms gives 1.
 */
package app.common.view

import java.util.Date

fun Date.toUnixSeconds(): Long = time / 1000
