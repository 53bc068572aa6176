/*
 * Three builders, each needing only a Context, so callers pass no further input to any of these
 * screens.
 */
package app.intents

import android.content.Context
import android.content.Intent

/** Intents into the setting screens (made by SettingIntentFactory). */
interface UserIntents {
    fun createUserIntent(context: Context): Intent

    fun createUserSettingsIntent(context: Context): Intent

    fun createUserListIntent(context: Context): Intent
}
