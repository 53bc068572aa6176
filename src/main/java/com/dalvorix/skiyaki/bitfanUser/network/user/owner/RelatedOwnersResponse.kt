package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.serialization.Serializable

// オーナー情報
@Serializable
data class RelatedOwnersResponse(

    val owners: List<RelatedUserResponse> = emptyList()

)
