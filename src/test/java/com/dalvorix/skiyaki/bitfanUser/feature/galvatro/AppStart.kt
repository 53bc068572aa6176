/*
 * Starts screens under Robolectric: startSignedIn signs in and launches the app's launcher screen,
 * waiting until it has started its next screen, and open builds whichever activity an intent names
 * and runs it through setup.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.app.Activity
import android.content.Intent
import app.purchase2.signedInClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Signs in as the seed's [email] and starts the app from its launcher, whose start loads the user into the app's graph. */
fun startSignedIn(email: String = "fan@example.com") {
    signedInClient(email)
    val app = RuntimeEnvironment.getApplication()
    // The !! fails at once if the package has no launcher intent.
    val splash = open<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
    // peek leaves the started intent queued for the test to read.
    await("the start") { shadowOf(splash).peekNextStartedActivity() != null }
}

/** The screen that [intent] names, started from it. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(intent: Intent): ActivityController<T> =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
