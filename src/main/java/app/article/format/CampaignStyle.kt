package app.article.format

/**
 * The drawables one campaign dresses the tip and feed screens in (CampaignExtensionsKt picks the
 * style of the active or a named campaign); 0 means the slot has no drawable.
 */
data class CampaignStyle(
    val isEnabled: Boolean,
    val healingText: Int,
    val loadingImage: Int,
    val navigationIconA: Int,
    val navigationIconB: Int,
    val navigationIconC: Int,
    val navigationIconD: Int,
    val refreshIcon: Int,
    val tileBackgroundA: Int,
    val tileBackgroundB: Int,
    val dateRangeIconA: Int,
    val dateRangeIconB: Int,
    val dateRangeIconC: Int,
    val dateRangeIconD: Int,
    val infoIconA: Int,
    val infoIconB: Int,
    val checkedIconA: Int,
    val checkedIconB: Int,
    val checkedIconC: Int,
    val checkedIconD: Int,
    val checkedIconE: Int,
    val checkedIconF: Int,
    val checkedIconG: Int,
)
