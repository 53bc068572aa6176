/*
 * Describes the JSON payload for one article's detail as a kotlinx.serialization model, mapping
 * snake_case keys to camelCase properties through SerialName. The nested owner, media and course
 * objects are decoded by their own serializers inside the same pass. Every property has a default,
 * so a response that leaves out any key still decodes.
 */
package com.dalvorix.skiyaki.bitfanUser.network.contents

import com.dalvorix.skiyaki.bitfanUser.network.user.owner.CourseResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerDetailResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key takes the default: id becomes -1, counts become 0, and strings and lists become
 * empty. The flags are not all false, because authorized and commentPermission default to true.
 */
@Serializable
class ArticleDetailResponse(
    val id: Long = -1L,
    val owner: OwnerDetailResponse = OwnerDetailResponse(),
    @SerialName("via_id") val viaId: String = "",
    val via: String = "",
    @SerialName("via_name") val viaName: String = "",
    @SerialName("via_url") val viaUrl: String = "",
    @SerialName("content_type") val contentType: String = "",
    val title: String = "",
    val body: String = "",
    @SerialName("sanitized_body") val sanitizedBody: String = "",
    @SerialName("permanent_url") val permanentUrl: String = "",
    @SerialName("image_url") val imageUrl: String = "",
    @SerialName("published_at") val publishedAt: String = "",
    @SerialName("disclosure_scope_code") val disclosureScopeCode: String = "",
    @SerialName("is_content_liked") val isContentLiked: Boolean = false,
    @SerialName("content_like_count") val contentLikeCount: Int = 0,
    @SerialName("tip_count") val tipCount: Int = 0,
    @SerialName("comment_count") val commentCount: Int = 0,
    val language: String = "",
    @SerialName("display_language") val displayLanguage: String = "",
    @SerialName("translated_languages") val translatedLanguages: List<String> = listOf(),
    val authorized: Boolean = true,
    val medias: List<MediaResponse> = listOf(),
    @SerialName("comment_permission") val commentPermission: Boolean = true,
    @SerialName("web_edited") val webEdited: Boolean = false,
    @SerialName("sub_tags") val subTags: List<String> = listOf(),
    @SerialName("restrict_courses") val restrictCourses: List<CourseResponse> = listOf(),
)
