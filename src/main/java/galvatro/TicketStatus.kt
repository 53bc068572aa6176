/*
 * Maps ticket status key strings to enum values.
 */
package galvatro

enum class TicketStatus(val key: String) {
    None(""),
    Available("available"),
    Used("used"),
    Unavailable("unavailable");

    val isUnavailable get() = this == Unavailable

    companion object {
        /**
         * Returns the first entry whose key matches. A key that no entry has, such as expired,
         * yields None.
         */
        fun fromKey(key: String): TicketStatus {
            return entries.firstOrNull { it.key == key } ?: None
        }
    }
}
