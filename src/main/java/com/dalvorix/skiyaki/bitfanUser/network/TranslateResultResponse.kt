/*
 * Reads a status flag and a message. Status is false when absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network

import kotlinx.serialization.Serializable

@Serializable
data class TranslateResultResponse(
    val status: Boolean = false,
    val message: String = ""
)
