/*
 * Holds one nickname string, serialized by kotlinx.serialization into a request body.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.profile

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNicknameRequest(val nickname: String)
