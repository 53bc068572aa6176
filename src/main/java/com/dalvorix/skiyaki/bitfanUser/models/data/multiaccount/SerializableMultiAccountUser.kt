/*
 * Mirrors a MultiAccountUser as a flat serializable record. It splits the user's Auth into access,
 * refresh and id token strings and rebuilds the Auth on the way back, so these six values carry
 * through a round trip.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.multiaccount

import app.account.MultiAccountUser
import app.auth.result.Auth
import kotlinx.serialization.Serializable

@Serializable
data class SerializableMultiAccountUser(
    val userId: Long, val nickname: String, val profileImage: String,
    val accessToken: String, val refreshToken: String, val idToken: String) {
    companion object {
        fun fromMultiAccountUser(multiAccountUser: MultiAccountUser): SerializableMultiAccountUser {
            return SerializableMultiAccountUser(
                multiAccountUser.userId,
                multiAccountUser.nickname,
                multiAccountUser.profileImage,
                multiAccountUser.auth.accessToken,
                multiAccountUser.auth.refreshToken,
                multiAccountUser.auth.idToken
            )
        }
    }

    /**
     * Tokens must be passed to Auth in the order access, refresh, then id.
     */
    fun toMultiAccountUser(): MultiAccountUser {
        return MultiAccountUser(
            userId, nickname, profileImage, Auth(accessToken, refreshToken, idToken))
    }


}
