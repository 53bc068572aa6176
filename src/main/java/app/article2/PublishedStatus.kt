/*
 * Names the publication states of an article, and fromKey maps a status key string to its entry,
 * returning None for unrecognised keys.
 */
package app.article2

enum class PublishedStatus(private val key: String) {
    // 配信前
    Unavailable("unavailable"),
    // 配信中
    Available("available"),
    // 配信予約
    Future("future"),
    // 配信終了
    End("end"),
    // 不明
    None("");

    private val isUnavailable: Boolean
        get() = this == Unavailable

    /**
     * This is true only for Unavailable and End, and false for Available, Future and None.
     */
    val isUnavailableOrEnd: Boolean
        get() = isUnavailable || isEnd

    private val isEnd: Boolean
        get() = this == End

    companion object {
        fun fromKey(key: String): PublishedStatus {
            return entries.firstOrNull { it.key == key } ?: None
        }
    }
}
