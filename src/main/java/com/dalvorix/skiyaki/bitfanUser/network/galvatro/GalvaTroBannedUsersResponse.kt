/*
 * A users list whose entries carry only an id; missing keys decode as an empty list or 0.
 */
package com.dalvorix.skiyaki.bitfanUser.network.galvatro

import kotlinx.serialization.Serializable

@Serializable
data class GalvaTroBannedUsersResponse(
    val users: List<User> = emptyList()
) {
    @Serializable
    data class User(val id: Long = 0)
}
