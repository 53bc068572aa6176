/*
 * Polls a condition while the main looper runs, for the tests' background work.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (about five seconds at the most), for the screen tests' background loads. */
fun await(what: String = "condition", condition: () -> Boolean) {
    // 250 loops with a 20 ms sleep give about 5 seconds; the sleep lets work on other threads post
    // results to the looper.
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("not reached: $what")
}
