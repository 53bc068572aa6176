/*
 * Holds the detail of one owner article as decoded from JSON by kotlinx.serialization. Each
 * property maps a snake_case key through @SerialName, and all properties are read-only and have
 * defaults, so one class describes both full and partial payloads.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because each parameter has a default, a key absent from the JSON does not fail decoding. A
 * missing content_id or menu_id becomes -1, missing text becomes an empty string, missing flags
 * become false and a missing tag_list becomes an empty list. Date and time fields stay raw
 * strings, since nothing here parses them.
 */
@Serializable
class OwnerArticleDetailResponse(
    @SerialName(value = "content_id") val contentId: Long = -1,
    @SerialName(value = "published_status") val publishedStatus: String = "",
    @SerialName(value = "menu_id") val menuId: Long = -1,
    @SerialName(value = "menu_name") val menuName: String = "",
    @SerialName(value = "content_url") val contentUrl: String = "",
    @SerialName(value = "content_title") val contentTitle: String = "",
    @SerialName(value = "service_type") val serviceType: String = "",
    @SerialName(value = "updated_date") val updatedDate: String = "",
    @SerialName(value = "show_start_datetime") val showStartDatetime: String = "",
    @SerialName(value = "show_end_datetime") val showEndDatetime: String = "",
    @SerialName(value = "preview_image_url") val previewImageUrl: String = "",
    @SerialName(value = "preview_movie_url") val previewMovieUrl: String = "",
    @SerialName(value = "preview_description") val previewDescription: String = "",
    @SerialName(value = "description") val description: String = "",
    @SerialName(value = "content_type") val contentType: String = "",
    @SerialName(value = "movie_type") val movieType: String = "",
    @SerialName(value = "scope_type") val scopeType: String = "",
    @SerialName(value = "comment_permission") val commentPermission: Boolean = false,
    @SerialName(value = "web_edited") val webEdited: Boolean = false,
    @SerialName(value = "twitter_post_status") val twitterPostStatus: String = "",
    @SerialName(value = "tag_list") val tagList: List<String> = listOf(),
    @SerialName(value = "disclosure_scope_code") val disclosureScopeCode: String = ""
)
