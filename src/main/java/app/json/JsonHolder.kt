/*
 * Holds one configured Json instance so it can be passed around and shared.
 */
package app.json

import kotlinx.serialization.json.Json

class JsonHolder(kotlinxJson: Json) {
    val json: Json = kotlinxJson
}
