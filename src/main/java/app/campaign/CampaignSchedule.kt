/*
 * Filters a fixed list of campaigns against the current date from a ServerClock to find the ones
 * running now. getActiveType takes the first active campaign in list order, so the order of the
 * list decides which type wins when campaigns overlap.
 */
package app.campaign

import app.time.ServerClock

class CampaignSchedule(private val campaigns: List<Campaign>, private val currentTime: ServerClock) {
    fun findTypeById(campaignId: CampaignId): CampaignType? {
        return campaigns.firstOrNull { it.id == campaignId }?.type
    }

    fun getActiveType(): CampaignType? {
        return getActiveCampaigns().firstOrNull()?.type
    }

    fun getActiveCampaigns(): List<Campaign> {
        val activeCampaigns = mutableListOf<Campaign>()
        campaigns.forEach {
            if (it.type.isNone()) {
                return@forEach
            }
            // Both bounds are inclusive. A campaign whose startDate equals the current date passes
            // this check. A campaign whose endDate equals the current date fails the end check
            // below and is kept.
            if (it.startDate > currentTime.currentDate()) {
                return@forEach
            }
            if (it.endDate != null && currentTime.currentDate() > it.endDate) {
                return@forEach
            }
            activeCampaigns.add(it)
        }
        return activeCampaigns.toList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignSchedule) return false

        if (campaigns != other.campaigns) return false
        if (currentTime != other.currentTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = campaigns.hashCode()
        result = 31 * result + currentTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "Campaigns(campaigns=$campaigns, currentTime=$currentTime)"
    }

    companion object {
        /**
         * With no campaigns, getActiveType and findTypeById both return null.
         */
        fun createEmpty(): CampaignSchedule {
            return CampaignSchedule(listOf<Campaign>(), ServerClock())
        }
    }
}
