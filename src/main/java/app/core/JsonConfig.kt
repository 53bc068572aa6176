/*
 * Builds Json instances that accept loose syntax, skip unknown keys and replace invalid values
 * with defaults.
 */
package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object JsonConfig {
    /** Jsonデシリアライザーのconfig */
    fun createJson(): Json = Json { configureJson(this) }

    private fun configureJson(json: JsonBuilder) {
        json.apply {
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
    }
}
