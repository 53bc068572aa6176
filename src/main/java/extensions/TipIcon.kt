package extensions

import androidx.annotation.DrawableRes
import app.article.format.currentHeartValue
import app.campaign.CampaignSchedule
import app.ranking.RankingTier

/** The tip button's icon: the smallest heart of the campaign running now (the default heart otherwise). */
@DrawableRes
fun tipIconRes(campaigns: CampaignSchedule): Int = campaigns.currentHeartValue(RankingTier.G)
