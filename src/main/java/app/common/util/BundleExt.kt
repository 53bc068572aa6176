/*
 * Reads Bundle values leniently: a missing or null entry gives the default, a value already of the
 * wanted type is returned, and anything else goes through toString and parsing.
 */
package app.common.util

import android.os.Bundle

fun Bundle.getIntOrDefault(key: String, defaultValue: Int): Int {
    val value = get(key) ?: return defaultValue
    return when (value) {
        is Int -> value
        else -> try {
            // A String "42" gives 42, but "4.2" or a Long beyond Int range fails to parse, so the
            // default is returned.
            value.toString().toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }
}

fun Bundle.getLongOrDefault(key: String, defaultValue: Long = 0L): Long {
    val value = get(key) ?: return defaultValue
    return when (value) {
        is Long -> value
        else -> try {
            value.toString().toLong()
        } catch (e: Exception) {
            defaultValue
        }
    }
}

fun Bundle.getStringOrDefault(key: String, defaultValue: String = ""): String {
    val value = get(key) ?: return defaultValue
    return when (value) {
        is String -> value
        else -> try {
            value.toString()
        } catch (e: Exception) {
            defaultValue
        }
    }
}
