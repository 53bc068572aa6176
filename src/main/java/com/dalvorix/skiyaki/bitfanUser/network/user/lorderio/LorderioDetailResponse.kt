/*
 * Models a detail JSON payload as kotlinx.serialization data classes: one top-level class plus
 * nested classes for the exit survey, a stock status with icon, and a feed. Every property has a
 * default, so keys missing from the payload decode to those defaults.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.lorderio

import com.dalvorix.skiyaki.bitfanUser.network.user.owner.CourseResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.StockImageResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LorderioDetailResponse(
    val id: Long = -1,
    val name: String = "",
    @SerialName("optional_name") val optionalName: String = "",
    @SerialName("feed_owner_code") val feedOwnerCode: String = "",
    @SerialName("official_url") val officialUrl: String = "",
    @SerialName("follow_status") val followStatus: Boolean = false,
    @SerialName("bitfan_tip_flag") val bitfanTipFlag: Boolean = false,
    @SerialName("is_displayed_tip") val isDisplayedTip: Boolean = false,
    @SerialName("is_displayed_follower") val isDisplayedFollower: Boolean = false,
    val courses: List<CourseResponse> = listOf(),
    val description: String = "",
    @SerialName("subdomain_name") val subdomainName: String = "",
    @SerialName("published_status") val publishedStatus: String = "",
    @SerialName("published_at") val publishedAt: String? = null,
    @SerialName("exit_survey") val existSurvey: SurveyResponse = SurveyResponse(),
    @SerialName("is_user_banned") val isUserBanned: Boolean = false,
    val stock: PrivateStockDetailResponse = PrivateStockDetailResponse(),
    val feed: LorderioFeedResponse = LorderioFeedResponse()
) {
    /**
     * With no exit_survey object in the payload, enabled is false and appUrl is empty.
     */
    @Serializable
    data class SurveyResponse(
        val enabled: Boolean = false,
        @SerialName("app_url") val appUrl: String = ""
    )
    /**
     * Used both at the top level and inside the feed, so each of the two stock values decodes on
     * its own.
     */
    @Serializable
    data class PrivateStockDetailResponse(
        val status: Boolean = false,
        @SerialName("icon_image") val iconImage: StockImageResponse = StockImageResponse()
    )
    /**
     * Pairs a feed code with that feed's own stock.
     */
    @Serializable
    data class LorderioFeedResponse(
        val code: String = "",
        val stock: PrivateStockDetailResponse = PrivateStockDetailResponse()
    )
}
