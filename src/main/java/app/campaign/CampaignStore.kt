package app.campaign

/**
 * Holds a replaceable campaign schedule that starts out empty.
 */
class CampaignStore {
    var value = CampaignSchedule.createEmpty()
}
