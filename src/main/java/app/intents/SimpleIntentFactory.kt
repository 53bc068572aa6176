/*
 * A single builder named createIntent that takes only a Context and returns an Intent.
 */
package app.intents

import android.content.Context
import android.content.Intent

/** The intent into user creation (made by CreateUserIntentFactory). */
interface SimpleIntentFactory {
    fun createIntent(context: Context): Intent
}
