/*
 * Serializable wrapper for a list of tip product id entries; the list has no default, so it is
 * required.
 */
package com.dalvorix.skiyaki.bitfanUser.network.feed.contents

import kotlinx.serialization.Serializable

@Serializable
data class TipProductIdsResponse(
    val products: List<TipProductIdDetailResponse>
)
