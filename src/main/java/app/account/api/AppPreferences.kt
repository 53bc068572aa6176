/*
 * Wraps the app's default SharedPreferences so callers read, write and remove values by
 * PreferenceKey rather than raw strings, each method resolving the key through key(). putString
 * always writes asynchronously, while remove lets the caller choose a synchronous write.
 */
package app.account.api

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.currency.PreferenceKey

class AppPreferences(context: Context) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getPreferences(): SharedPreferences = preferences

    /**
     * Returns default when the key is absent, and orEmpty keeps the result non-null.
     */
    fun getString(
        preference: PreferenceKey,
        default: String = "",
    ): String = preferences.getString(preference.key(), default).orEmpty()

    fun remove(
        preference: PreferenceKey,
        commit: Boolean = false,
    ) {
        // commit writes synchronously and its success flag is ignored here, while apply updates
        // memory at once and writes to disk in the background.
        with(preferences.edit()) {
            remove(preference.key())

            if (commit) {
                commit()
            } else {
                apply()
            }
        }
    }

    fun putString(
        preference: PreferenceKey,
        value: String,
    ) {
        preferences.edit {
            putString(preference.key(), value)
        }
    }
}
