/*
 * Serializable request body that nests a view count as {"broadcasting":{"view_count":n}}.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastFinishRequest(
    val broadcasting: ViewCount
) {
    @Serializable
    data class ViewCount(
        @SerialName(value = "view_count")
        val viewCount: Int
    )
    /**
     * Lets callers pass a bare Int; for example, 42 becomes ViewCount(42).
     */
    constructor(viewCount: Int) : this(ViewCount(viewCount))
}
