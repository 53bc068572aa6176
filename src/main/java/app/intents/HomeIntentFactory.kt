/*
 * One builder that takes a Context and returns an Intent, with no other input.
 */
package app.intents

import android.content.Context
import android.content.Intent

/** The intent that restarts the app from its splash (made by SplashIntentFactory). */
interface HomeIntentFactory {
    fun createHomeIntent(context: Context): Intent
}
