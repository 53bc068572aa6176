/*
 * Resolves the drawable set for a seasonal campaign and hands out single resources from it. Each
 * public accessor first resolves a CampaignStyle and then reads one field. The style comes either
 * from the schedule's active type or from a given campaign id, and it is rebuilt on every call
 * with nothing cached. styleOf turns a CampaignType into one of five fixed styles, and a null or
 * unlisted type gets the default style. Tier-based lookups map the seven RankingTier values onto
 * style fields through when expressions that have no else branch.
 */
package app.article.format

import app.campaign.CampaignId
import app.campaign.CampaignSchedule
import app.campaign.CampaignType
import app.common.res.DrawableRes
import app.ranking.RankingTier

/**
 * An empty id means the active campaign: takeUnless yields null and the elvis falls back to
 * resolveCurrentStyle. A non-empty id never falls back, because styleOf always returns a style. If
 * findTypeById gives null or an unlisted type, the result is the default style, not the active
 * one.
 */
private fun CampaignSchedule.resolveCampaignStyle(campaignId: CampaignId) =
    campaignId.takeUnless { it.isEmpty() }?.let { findTypeById(it).styleOf() }
        ?: resolveCurrentStyle()

/**
 * Reads the active type from the schedule on each call, so results follow the schedule with no
 * caching here.
 */
private fun CampaignSchedule.resolveCurrentStyle() = getActiveType().styleOf()

/**
 * The receiver is nullable so lookups that find nothing still get a style. The else branch covers
 * null and every type not named below.
 */
private fun CampaignType?.styleOf() =
    when (this) {
        CampaignType.Halloween -> halloweenStyle()
        CampaignType.Christmas -> christmasStyle()
        CampaignType.Valentine -> valentineStyle()
        CampaignType.Whiteday -> whiteDayStyle()
        else -> defaultStyle()
    }

/**
 * The current* accessors read from the active campaign's style. Even the default style sets real
 * resources for these fields, unlike some of the id-based fields below, which can be 0.
 */
fun CampaignSchedule.currentInfoIconA() =
    resolveCurrentStyle().infoIconA

fun CampaignSchedule.currentInfoIconB() =
    resolveCurrentStyle().infoIconB

fun CampaignSchedule.currentTileBackgroundA() =
    resolveCurrentStyle().tileBackgroundA

fun CampaignSchedule.currentDateRangeIconA() =
    resolveCurrentStyle().dateRangeIconA

fun CampaignSchedule.currentDateRangeIconB() =
    resolveCurrentStyle().dateRangeIconB

fun CampaignSchedule.currentDateRangeIconC() =
    resolveCurrentStyle().dateRangeIconC

/**
 * Returns 0 when the id resolves to the default style, so the caller must handle a missing
 * resource.
 */
fun CampaignSchedule.campaignTileBackgroundB(campaignId: CampaignId) =
    resolveCampaignStyle(campaignId).tileBackgroundB

/**
 * Non-zero only for the White Day and Valentine styles; Halloween, Christmas and the default style
 * all give 0.
 */
fun CampaignSchedule.campaignDateRangeIconD(campaignId: CampaignId) =
    resolveCampaignStyle(campaignId).dateRangeIconD

/**
 * The when has no else, so every RankingTier must be listed; adding a tier fails to compile until
 * it is mapped here and in heartValueOf. All seven checked icons are 0 in the default style.
 */
fun CampaignSchedule.campaignCheckedIcon(campaignId: CampaignId, heart: RankingTier) =
    resolveCampaignStyle(campaignId).run {
        when (heart) {
            RankingTier.A -> checkedIconA
            RankingTier.B -> checkedIconB
            RankingTier.C -> checkedIconC
            RankingTier.D -> checkedIconD
            RankingTier.E -> checkedIconE
            RankingTier.F -> checkedIconF
            RankingTier.G -> checkedIconG
        }
    }

/**
 * Same tier mapping as currentHeartValue, but uses the style for a given campaign id, with the
 * empty-id fallback of resolveCampaignStyle.
 */
fun CampaignSchedule.campaignHeartValue(campaignId: CampaignId, heart: RankingTier) =
    resolveCampaignStyle(campaignId).heartValueOf(heart)

fun CampaignSchedule.currentHeartValue(heart: RankingTier) =
    resolveCurrentStyle().heartValueOf(heart)

/**
 * Maps tiers to fields in order: A gives healingText, B gives loadingImage, C to F give navigation
 * icons A to D, and G gives refreshIcon. For example, tier E on the Christmas style yields
 * christmas_navigation_icon_c.
 */
private fun CampaignStyle.heartValueOf(heart: RankingTier) =
    when (heart) {
        RankingTier.A -> healingText
        RankingTier.B -> loadingImage
        RankingTier.C -> navigationIconA
        RankingTier.D -> navigationIconB
        RankingTier.E -> navigationIconC
        RankingTier.F -> navigationIconD
        RankingTier.G -> refreshIcon
    }

/**
 * True only for the White Day, Valentine and Christmas styles. Halloween and the default style
 * give false, and so does an empty id while the active type is Halloween or unlisted.
 */
fun CampaignSchedule.isCampaignEnabled(campaignId: CampaignId) =
    resolveCampaignStyle(campaignId).isEnabled

/**
 * White Day style: enabled, and every field is a White Day resource, including dateRangeIconD.
 */
private fun whiteDayStyle() =
    CampaignStyle(
        isEnabled = true,
        healingText = DrawableRes.white_day_healing_text,
        loadingImage = DrawableRes.white_day_loading_image,
        navigationIconA = DrawableRes.white_day_navigation_icon_a,
        navigationIconB = DrawableRes.white_day_navigation_icon_b,
        navigationIconC = DrawableRes.white_day_navigation_icon_c,
        navigationIconD = DrawableRes.white_day_navigation_icon_d,
        refreshIcon = DrawableRes.white_day_refresh_icon,
        tileBackgroundA = DrawableRes.white_day_tile_background_a,
        tileBackgroundB = DrawableRes.white_day_tile_background_b,
        dateRangeIconA = DrawableRes.white_day_date_range_icon_a,
        dateRangeIconB = DrawableRes.white_day_date_range_icon_b,
        dateRangeIconC = DrawableRes.white_day_date_range_icon_c,
        dateRangeIconD = DrawableRes.white_day_date_range_icon_d,
        infoIconA = DrawableRes.white_day_info_icon_a,
        infoIconB = DrawableRes.white_day_info_icon_b,
        checkedIconA = DrawableRes.white_day_checked_icon_a,
        checkedIconB = DrawableRes.white_day_checked_icon_b,
        checkedIconC = DrawableRes.white_day_checked_icon_c,
        checkedIconD = DrawableRes.white_day_checked_icon_d,
        checkedIconE = DrawableRes.white_day_checked_icon_e,
        checkedIconF = DrawableRes.white_day_checked_icon_f,
        checkedIconG = DrawableRes.white_day_checked_icon_g
    )

/**
 * Valentine style: enabled, and every field is a Valentine resource, including dateRangeIconD.
 */
private fun valentineStyle() =
    CampaignStyle(
        isEnabled = true,
        healingText = DrawableRes.valentine_healing_text,
        loadingImage = DrawableRes.valentine_loading_image,
        navigationIconA = DrawableRes.valentine_navigation_icon_a,
        navigationIconB = DrawableRes.valentine_navigation_icon_b,
        navigationIconC = DrawableRes.valentine_navigation_icon_c,
        navigationIconD = DrawableRes.valentine_navigation_icon_d,
        refreshIcon = DrawableRes.valentine_refresh_icon,
        tileBackgroundA = DrawableRes.valentine_tile_background_a,
        tileBackgroundB = DrawableRes.valentine_tile_background_b,
        dateRangeIconA = DrawableRes.valentine_date_range_icon_a,
        dateRangeIconB = DrawableRes.valentine_date_range_icon_b,
        dateRangeIconC = DrawableRes.valentine_date_range_icon_c,
        dateRangeIconD = DrawableRes.valentine_date_range_icon_d,
        infoIconA = DrawableRes.valentine_info_icon_a,
        infoIconB = DrawableRes.valentine_info_icon_b,
        checkedIconA = DrawableRes.valentine_checked_icon_a,
        checkedIconB = DrawableRes.valentine_checked_icon_b,
        checkedIconC = DrawableRes.valentine_checked_icon_c,
        checkedIconD = DrawableRes.valentine_checked_icon_d,
        checkedIconE = DrawableRes.valentine_checked_icon_e,
        checkedIconF = DrawableRes.valentine_checked_icon_f,
        checkedIconG = DrawableRes.valentine_checked_icon_g
    )

/**
 * Style for null and unlisted types. tileBackgroundB, dateRangeIconD and all seven checked icons
 * are 0, the Android value for no resource, so the id-based accessors return 0 here.
 */
private fun defaultStyle() =
    CampaignStyle(
        isEnabled = false,
        healingText = DrawableRes.default_healing_text,
        loadingImage = DrawableRes.default_loading_image,
        navigationIconA = DrawableRes.default_navigation_icon_a,
        navigationIconB = DrawableRes.default_navigation_icon_b,
        navigationIconC = DrawableRes.default_navigation_icon_c,
        navigationIconD = DrawableRes.default_navigation_icon_d,
        refreshIcon = DrawableRes.default_refresh_icon,
        tileBackgroundA = DrawableRes.default_tile_background_a,
        tileBackgroundB = 0,
        dateRangeIconA = DrawableRes.default_date_range_icon_a,
        dateRangeIconB = DrawableRes.default_date_range_icon_b,
        dateRangeIconC = DrawableRes.default_date_range_icon_c,
        dateRangeIconD = 0,
        infoIconA = DrawableRes.default_info_icon_a,
        infoIconB = DrawableRes.default_info_icon_b,
        checkedIconA = 0,
        checkedIconB = 0,
        checkedIconC = 0,
        checkedIconD = 0,
        checkedIconE = 0,
        checkedIconF = 0,
        checkedIconG = 0
    )

/**
 * Halloween style: isEnabled is false and dateRangeIconD is 0, while every other field is a
 * Halloween resource.
 */
private fun halloweenStyle() =
    CampaignStyle(
        isEnabled = false,
        healingText = DrawableRes.halloween_healing_text,
        loadingImage = DrawableRes.halloween_loading_image,
        navigationIconA = DrawableRes.halloween_navigation_icon_a,
        navigationIconB = DrawableRes.halloween_navigation_icon_b,
        navigationIconC = DrawableRes.halloween_navigation_icon_c,
        navigationIconD = DrawableRes.halloween_navigation_icon_d,
        refreshIcon = DrawableRes.halloween_refresh_icon,
        tileBackgroundA = DrawableRes.halloween_tile_background_a,
        tileBackgroundB = DrawableRes.halloween_tile_background_b,
        dateRangeIconA = DrawableRes.halloween_date_range_icon_a,
        dateRangeIconB = DrawableRes.halloween_date_range_icon_b,
        dateRangeIconC = DrawableRes.halloween_date_range_icon_c,
        dateRangeIconD = 0,
        infoIconA = DrawableRes.halloween_info_icon_a,
        infoIconB = DrawableRes.halloween_info_icon_b,
        checkedIconA = DrawableRes.halloween_checked_icon_a,
        checkedIconB = DrawableRes.halloween_checked_icon_b,
        checkedIconC = DrawableRes.halloween_checked_icon_c,
        checkedIconD = DrawableRes.halloween_checked_icon_d,
        checkedIconE = DrawableRes.halloween_checked_icon_e,
        checkedIconF = DrawableRes.halloween_checked_icon_f,
        checkedIconG = DrawableRes.halloween_checked_icon_g
    )

/**
 * Christmas style: enabled, with dateRangeIconD set to 0.
 */
private fun christmasStyle() =
    CampaignStyle(
        isEnabled = true,
        healingText = DrawableRes.christmas_healing_text,
        loadingImage = DrawableRes.christmas_loading_image,
        navigationIconA = DrawableRes.christmas_navigation_icon_a,
        navigationIconB = DrawableRes.christmas_navigation_icon_b,
        navigationIconC = DrawableRes.christmas_navigation_icon_c,
        navigationIconD = DrawableRes.christmas_navigation_icon_d,
        refreshIcon = DrawableRes.christmas_refresh_icon,
        tileBackgroundA = DrawableRes.christmas_tile_background_a,
        tileBackgroundB = DrawableRes.christmas_tile_background_b,
        dateRangeIconA = DrawableRes.christmas_date_range_icon_a,
        dateRangeIconB = DrawableRes.christmas_date_range_icon_b,
        dateRangeIconC = DrawableRes.christmas_date_range_icon_c,
        dateRangeIconD = 0,
        infoIconA = DrawableRes.christmas_info_icon_a,
        infoIconB = DrawableRes.christmas_info_icon_b,
        checkedIconA = DrawableRes.christmas_checked_icon_a,
        checkedIconB = DrawableRes.christmas_checked_icon_b,
        checkedIconC = DrawableRes.christmas_checked_icon_c,
        checkedIconD = DrawableRes.christmas_checked_icon_d,
        checkedIconE = DrawableRes.christmas_checked_icon_e,
        checkedIconF = DrawableRes.christmas_checked_icon_f,
        checkedIconG = DrawableRes.christmas_checked_icon_g
    )
