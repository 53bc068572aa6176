/*
 * Holds a process-wide locale: English until resetLocaleToDefault copies the device default.
 */
package app.core

import java.util.Locale

object LocaleHolder {
    private var locale: Locale = Locale.ENGLISH

    fun getCurrentLocale(): Locale = locale
    fun resetLocaleToDefault() {
        locale = Locale.getDefault()
    }
}
