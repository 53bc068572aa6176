/*
 * Holds a reply sender's nickname, which decodes as empty when absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.contents.comment

import kotlinx.serialization.Serializable

@Serializable
data class ReplyFromUserResponse(
        val nickname: String = ""
)
