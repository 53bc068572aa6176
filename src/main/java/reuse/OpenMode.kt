/*
 * Maps string keys to open modes, and fromKey returns None for any key not listed.
 */
package reuse

enum class OpenMode(val key: String) {
    None(""),
    Reuse("reuse"),
    Internal("internal"),
    External("external");

    companion object {
        fun fromKey(key: String): OpenMode {
            return entries.find { it.key == key } ?: None
        }
    }
}
