/*
 * Returns System.currentTimeMillis, epoch milliseconds that jump whenever the device clock is
 * changed.
 */
package app.time

/**
 * The device's wall clock, against which ServerClock keeps the server's offset.
 */
object DeviceClock {
    fun nowMillis(): Long = System.currentTimeMillis()
}
