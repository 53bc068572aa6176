/*
 * Serializable request body carrying a single required language string.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.language

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLanguageRequest(
    val language: String
)
