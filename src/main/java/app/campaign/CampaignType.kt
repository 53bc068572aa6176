/*
 * Lists campaign types keyed by string; fromKey maps any key that matches no entry to None, which
 * schedules never count as active.
 */
package app.campaign

enum class CampaignType(val key: String) {
    None(""),
    Valentine("valentine_2025"),
    Whiteday("whiteday_2025"),
    Halloween("halloween_2024"),
    Christmas("christmas_2024");

    fun isNone(): Boolean {
        return this == None
    }

    companion object {
        fun fromKey(key: String): CampaignType {
            return entries.find { it.key == key } ?: None
        }
    }
}
