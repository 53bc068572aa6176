package com.dalvorix.skiyaki.bitfanUser.network.user

import kotlinx.serialization.Serializable

/**
 * ユーザーモデルのレスポンス
 */
@Serializable
data class UserResponse(
    val user: UserDetailResponse = UserDetailResponse()
)
