package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse
import kotlinx.serialization.Serializable

// 一覧
@Serializable
data class OwnersResponse(
    val owners: List<OwnerDetailResponse> = emptyList(),
    val meta: MetaResponse = MetaResponse(),
)
