/*
 * Groups per-service account details with flags saying whether each service has contents; an
 * absent service decodes as null and an absent flag as false.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Details and flags decode independently of each other.
 */
@Serializable
data class ExternalServiceResponse(
    val facebook: ExternalServiceDetailResponse? = null,
    val instagram: ExternalServiceDetailResponse? = null,
    val youtube: ExternalServiceDetailResponse? = null,
    @SerialName("have_facebook_contents") val haveFacebookContents: Boolean = false,
    @SerialName("have_instagram_contents") val haveInstagramContents: Boolean = false,
    @SerialName("have_youtube_contents") val haveYoutubeContents: Boolean = false,
)
