/*
 * Maps string keys to roles; fromKey searches the entries in order and returns null for any
 * unknown key.
 */
package app.models.related

enum class UserRole(private val key: String) {
    LanguageTh("language_th"),
    AudioScenarioSetting("audio_scenario_setting"),
    ScreenCapture("screen_capture");

    companion object {
        fun fromKey(key: String): UserRole? {
            return entries.find { it.key == key }
        }
    }
}
