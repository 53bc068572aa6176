package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * オーナーファンクラブ詳細API レスポンス
 */
@Serializable
data class OwnerLorderioDetailResponse(
    val name: String = "",
    val description: String = "",
    @SerialName("subdomain_name") val subdomainName: String = "",
    @SerialName("icon_image") val iconImage: String = "",
    @SerialName("movie_capacity") val movieCapacity: Long = 0,

    @SerialName("menu") val menus: List<ArticleMenuResponse> = emptyList(),

    @SerialName("feed_owner_code") val feedOwnerCode: String = "",

    // ストック
    val stock: StockDetailResponse = StockDetailResponse(),

    // フラグ
    @SerialName("bitfan_tip_flag") val bitfanTipFlag: Boolean = false,    // 投げ銭機能
    @SerialName("is_displayed_tip") val isDisplayedTip: Boolean = false,  // 投げ銭表示
    @SerialName("is_displayed_follower") val isDisplayedFollower: Boolean = false,
    val language: String = "en",

    // ステータス
    @SerialName("published_status") val publishedStatus: String = "",
    @SerialName("published_at") val publishedAt: String? = null,

    @SerialName("has_member") val hasMember: Boolean = false,
    @SerialName("has_twitter_write_provider") val hasTwitterWriteProvider: Boolean = false,
)
