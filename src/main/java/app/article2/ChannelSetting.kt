/*
 * Holds one channel's settings; create builds one enabled, with Active hashtag status and the
 * given keyword.
 */
package app.article2

data class ChannelSetting(
    val channel: ServiceMapping,
    val status: Boolean,
    val hashTagStatus: ChannelStatus,
    val keyword: String
)
{
    companion object {
        fun create(channel: ServiceMapping, keyword: String): ChannelSetting {
            return ChannelSetting(channel, true, ChannelStatus.Active, keyword)
        }
    }

    fun isChannelNone(): Boolean = channel.isNone()
    /**
     * Request also counts as enabled; any other status, or a false status flag, disables it.
     */
    fun isEnabled(): Boolean = status && setOf(ChannelStatus.Active, ChannelStatus.Request).contains(hashTagStatus)
}
