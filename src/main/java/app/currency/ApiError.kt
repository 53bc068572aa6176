/*
 * Turns an error response body into an ApiError holding an ErrorCode and a message. parse decodes
 * the text to a JSON object, parseCode reads the "code" key, and parseMessage takes the first
 * non-empty text among several message keys. Any decode failure falls back to the default
 * ApiError.
 */
package app.currency

import app.core.JsonConfig
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

data class ApiError(
    val code: ErrorCode = ErrorCode.unknown(),
    val message: String = "",
) {
    companion object {
        /**
         * A missing key gives "", and an array is joined with no separator, so ["a","b"] becomes
         * "ab".
         */
        private fun extractField(obj: JsonObject, key: String): String {
            if (!obj.containsKey(key)) return ""
            return when (val v = obj[key]) {
                null -> ""
                is JsonArray -> v.joinToString("") { elementToText(it) }
                else -> primitiveToString(v)
            }
        }

        @Suppress("ktlint:standard:function-signature")
        private fun elementToText(it: JsonElement) = primitiveToString(it)

        private fun primitiveToString(v: JsonElement): String =
            if (v is JsonPrimitive) v.content else v.toString()

        /**
         * Without a "code" key the result is Code(""). A JSON null value has content "null",
         * giving Code("null").
         */
        private fun parseCode(obj: JsonObject): ErrorCode =
            if (obj.containsKey("code")) {
                ErrorCode.of(obj["code"]?.let { primitiveToString(it) } ?: "")
            } else {
                ErrorCode.unknown()
            }

        /**
         * Keys are tried in this order, so {"message":"x","error":"y"} yields "y".
         */
        private fun parseMessage(obj: JsonObject): String =
            listOf("error", "errors", "error_description", "message")
                .map { extractField(obj, it) }
                .firstOrNull { it.isNotEmpty() }
                ?: ""

        fun parse(text: String): ApiError =
            runCatching {
                val json = JsonConfig.createJson()
                val obj = json.decodeFromString<JsonObject>(text)
                ApiError(parseCode(obj), parseMessage(obj))
            }.getOrNull() ?: ApiError()
    }
}
