/*
 * Two-state member status parsed from a private string key, with a boolean check for each state.
 */
package app.groupchat2

enum class MemberStatus(private val key: String) {
    Active("active"),
    Inactive("inactive");

    val isActive: Boolean get() = this == Active

    val isInactive: Boolean get() = this == Inactive

    /**
     * Matching is case-sensitive, so "Active" with a capital letter yields Inactive.
     */
    companion object {
        // Unknown keys fall back to Inactive
        fun fromKey(key: String): MemberStatus = entries
            .firstOrNull { it.key == key }
            ?: Inactive
    }
}
