/*
 * Stores the app language as a key in AppPreferences and resolves it back to an AppLanguage for
 * its code, locale and Japanese check. initLanguageIfEmpty seeds that key from the device's
 * default locale only when none is saved.
 */
package app.core

import app.account.api.AppPreferences
import app.account.api.getAppLanguage
import app.account.api.saveAppLanguage
import app.locale.AppLanguage
import java.util.Locale

class LanguagePreferences(
    private val sharedPreferences: AppPreferences
) {

    fun initLanguageIfEmpty() {
        if (sharedPreferences.getAppLanguage().isEmpty()) {
            sharedPreferences.saveAppLanguage(AppLanguage.findByLocale(Locale.getDefault()).key)
        }
    }

    fun getLanguage(): AppLanguage = AppLanguage.findByKey(sharedPreferences.getAppLanguage())

    fun getLanguageCode(): String = getLanguage().key

    fun getLocale(): Locale = getLanguage().getLocale()

    fun isJapanese(): Boolean = getLanguage().isJapanese()

    fun setLanguage(language: AppLanguage) {
        sharedPreferences.saveAppLanguage(language.key)
    }
}
