/*
 * Decodes a connection's id, screen_name and connected flag; missing keys give -1, empty text and
 * false respectively.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConnectionDataResponse(val id : Long = -1L,
                                  @SerialName("screen_name")val screenName : String = "",
                                  val connected : Boolean = false)
