/*
 * A serializable, parcelable pair whose id is just its key, so two genres have the same id
 * whenever their keys match.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.owner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A channel's genre: its key is what the server stores, its value the name shown on the chip.
 */
@Serializable
@Parcelize
data class Genre(
    val key: String = "",
    val value: String = "",
) : Parcelable {
    val id: String get() = key
}
