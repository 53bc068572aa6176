/*
 * Wraps a YouTubeLinkDataRequest under a provider tag to form the owner link request body; the
 * companion factory fixes the provider and client type, so callers pass only the account-specific
 * values.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.Serializable

@Serializable
data class YoutubeOwnerLinkRequest(
    val provider: String,
    val google: YouTubeLinkDataRequest,
) {
    companion object {
        fun createGoogleOwnerLink(
            userId: String,
            accessToken: String,
            refreshToken: String,
            expiresIn: Long,
            accountId: String,
            screenName: String,
            channelCode: String
        ): YoutubeOwnerLinkRequest {
            // Both constants are fixed, so callers cannot vary the provider or client type; userId
            // is sent as uid.
            return YoutubeOwnerLinkRequest(
                provider = "google",
                google = YouTubeLinkDataRequest(
                    clientType = "owner_android",
                    uid = userId,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    expiresIn = expiresIn,
                    accountId = accountId,
                    screenName = screenName,
                    channelCode = channelCode
                )
            )
        }
    }
}
