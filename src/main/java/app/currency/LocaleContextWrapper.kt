/*
 * Builds a context whose resources use a given locale.
 */
package app.currency

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

class LocaleContextWrapper(
    base: Context,
) : ContextWrapper(base) {
    companion object {
        /**
         * Works on a copy of the configuration, so the base context is untouched. It also sets the
         * process-wide default Locale and LocaleList, which affects code outside the returned
         * context.
         */
        fun wrap(
            context: Context,
            locale: Locale,
        ): ContextWrapper {
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            Locale.setDefault(locale)
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            return LocaleContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
