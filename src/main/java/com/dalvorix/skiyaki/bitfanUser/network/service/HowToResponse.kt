/*
 * Holds decoded text, rule and an optional number; missing keys default to empty strings or null.
 */
package com.dalvorix.skiyaki.bitfanUser.network.service

import kotlinx.serialization.Serializable

@Serializable
data class HowToResponse(
    val text: String = "",
    val rule: String = "",
    val value: Double? = null,
)
