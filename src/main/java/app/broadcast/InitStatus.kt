/*
 * Parses an initialization status key; any unrecognised key counts as Init, so only "success"
 * yields Success.
 */
package app.broadcast

enum class InitStatus constructor(val key: String) {
    Init("init"),
    Success("success");

    companion object {
        fun fromKey(key: String): InitStatus {
            return InitStatus.values().find { it.key == key } ?: Init
        }
    }

    val isInit: Boolean
        get() = this == Init

    val isSuccess: Boolean
        get() = this == Success
}
