/*
 * Serializable upload settings; size and approach are both sent as JSON strings.
 */
package com.dalvorix.skiyaki.bitfanUser.network.vimeo

import kotlinx.serialization.Serializable

@Serializable
data class UploadPartRequest(
    val size: String, val approach: String,
)
