/*
 * Decodes the nested role.policies.subowner flag from JSON; any missing level yields false.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.Serializable

@Serializable
data class StockRoleResponse(
    val role: Role = Role()
) {
    @Serializable
    data class Role(
        val policies: Policy = Policy()
    )

    @Serializable
    data class Policy(
        val subowner: Boolean = false
    )
}
