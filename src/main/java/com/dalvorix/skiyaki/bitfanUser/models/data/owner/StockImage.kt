/*
 * Holds three string fields, each empty by default, that can be serialized with
 * kotlinx.serialization or written to an Android Parcel.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.owner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StockImage(
    val default: String = "",
    val wide: String = "",
    val wideApp: String = "",
) : Parcelable
