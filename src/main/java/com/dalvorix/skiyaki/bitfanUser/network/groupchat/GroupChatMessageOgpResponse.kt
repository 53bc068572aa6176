/*
 * Holds a link preview decoded from JSON that can also be passed between Android components as a
 * Parcelable.
 */
package com.dalvorix.skiyaki.bitfanUser.network.groupchat

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class GroupChatMessageOgpResponse(
    val url: String = "",
    @SerialName("og_title")
    val ogTitle: String = "",
    @SerialName("og_description")
    val ogDescription: String = "",
    @SerialName("og_image_url")
    val ogImageUrl: String = "",
) : Parcelable
