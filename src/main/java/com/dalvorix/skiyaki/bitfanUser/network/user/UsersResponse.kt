/*
 * Serializable user list with meta data; each field falls back to its default when absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.Serializable

@Serializable
data class UsersResponse(
  val users: List<UserDetailResponse> = emptyList(),
  val meta: MetaResponse = MetaResponse()
)
