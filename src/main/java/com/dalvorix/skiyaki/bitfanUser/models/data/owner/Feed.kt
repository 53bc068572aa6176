package com.dalvorix.skiyaki.bitfanUser.models.data.owner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The stock's feed, known by its code.
 */
@Serializable
@Parcelize
data class Feed(
    val code: String = "",
) : Parcelable
