/*
 * Builds the request body for linking an Instagram account, with a provider tag and the nested
 * InstagramLinkDataRequest carrying the account data.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.Serializable

@Serializable
data class InstagramOwnerLinkRequest(
    val provider: String,
    val instagram: InstagramLinkDataRequest
) {
    companion object {
        /**
         * Sets provider to the fixed string instagram, so callers pass only the account values.
         */
        fun createLinkRequest(
            uid: String, refreshToken: String, expiresIn: Long, accountId: String, userName: String
        ): InstagramOwnerLinkRequest {
            // refreshToken goes into the nested accessToken field, serialized as access_token, and
            // userName becomes username; uid, expiresIn and accountId pass through unchanged.
            return InstagramOwnerLinkRequest(
                provider = "instagram",
                instagram = InstagramLinkDataRequest(
                    uid = uid,
                    accessToken = refreshToken,
                    expiresIn = expiresIn,
                    accountId = accountId,
                    username = userName
                )
            )
        }
    }
}
