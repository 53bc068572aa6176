/*
 * Maps the JSON key upload_link to uploadLink; a default applies when the key is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.vimeo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadPartResponse(
    @SerialName("upload_link") val uploadLink: String = ""
)
