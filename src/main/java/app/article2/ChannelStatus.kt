/*
 * Status constants each carry a key string, and fromKey turns a key back into its constant.
 */
package app.article2

enum class ChannelStatus constructor(val key: String) {
    Active("active"),
    Request("request"),
    Inactive("inactive");

    companion object {
        fun fromKey(key: String): ChannelStatus {
            ChannelStatus.values().forEach {
                if (it.key == key) {
                    return it
                }
            }

            // Any key that matches no constant falls back to Inactive.
            return ChannelStatus.Inactive
        }
    }
}
