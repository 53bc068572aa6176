/*
 * Holds five integer filter levels, each defaulting to zero, and is serializable with
 * kotlinx.serialization.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.agora

import kotlinx.serialization.Serializable

@Serializable
data class VideoFilterPrimitive(
    val lighteningContrastLevel: Int = 0,
    val lighteningLevel: Int = 0,
    val smoothnessLevel: Int = 0,
    val rednessLevel: Int = 0,
    val sharpnessLevel: Int = 0
)
