/*
 * Decodes a create-video reply; link and upload have defaults, so either key may be absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.vimeo

import kotlinx.serialization.Serializable

@Serializable
data class VimeoCreateVideoResponse(
    val link: String = "",
    val upload: UploadPartResponse = UploadPartResponse()
)
