package util

import kotlinx.coroutines.delay

/** Waits [millis] milliseconds: the pause the chat's read marker takes before sending the latest read id. */
suspend fun throttleDelay(millis: Int) = delay(millis.toLong())
