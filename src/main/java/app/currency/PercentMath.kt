/*
 * Applies a percent to an Int with truncation: 250 times Percent(30) gives 75, and 5 times
 * Percent(30) gives 1.
 */
package app.currency

infix fun Int.times(other: Percent): Int = this * other.value / 100
