/*
 * A Hilt entry point on the singleton component, so code outside injection can fetch the language
 * preferences.
 */
package app.provider

import app.core.LanguagePreferences
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The application graph's entry point that hands the screen bases the language settings. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ConfigProvider {
    /**
     * Returns the singleton graph's LanguagePreferences binding.
     */
    fun getConfig(): LanguagePreferences
}
