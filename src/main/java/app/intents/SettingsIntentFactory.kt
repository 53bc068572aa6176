/*
 * One builder that needs only a Context to produce its Intent.
 */
package app.intents

import android.content.Context
import android.content.Intent

/** The intent into the top screen (made by TopIntentProvider). */
interface SettingsIntentFactory {
    fun createSettingsIntent(context: Context): Intent
}
