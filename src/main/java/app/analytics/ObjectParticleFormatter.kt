/*
 * When the app language is Korean, appends 을 to "YouTube" and 를 to any other string; otherwise
 * returns the string unchanged.
 */
package app.analytics

import app.locale.AppLanguage

object ObjectParticleFormatter {

    fun appendObjectParticle(string: String, languageSetting: AppLanguage): String {
        return if (languageSetting.isKorean()) {
            val exceptions = setOf(
                "YouTube",
            )
            string + (if (exceptions.contains(string)) "을" else "를")
        } else {
            string
        }
    }
}
