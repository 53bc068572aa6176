/*
 * Holds the "nickname" JSON field, which has no default, so decoding fails when it is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublicAttr (
    @SerialName("nickname")
    val nickname : String
)
