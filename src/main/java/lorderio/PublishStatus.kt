/*
 * Maps string keys to publish states. Unknown keys fall back to NotPublished, and Reserved counts
 * as visible but not published.
 */
package lorderio

enum class PublishStatus(private val key: String) {
    Published(key = "opened"),
    Reserved(key = "will_open"),
    NotPublished("");

    fun isPublished(): Boolean {
        return this == Published
    }

    fun isVisible(): Boolean {
        return setOf(Published, Reserved).contains(this)
    }

    companion object {
        fun fromKey(key: String): PublishStatus {
            return entries.find { it.key == key } ?: NotPublished
        }
    }
}
