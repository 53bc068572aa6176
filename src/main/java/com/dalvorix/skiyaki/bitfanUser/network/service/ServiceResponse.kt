/*
 * Models one service entry decoded with kotlinx.serialization, including its nested actions.
 */
package com.dalvorix.skiyaki.bitfanUser.network.service

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so properties absent from the input decode as empty values instead of
 * failing.
 */
@Serializable
data class ServiceResponse(
    val name: String = "",
    val type: String = "",
    val status: Boolean = false,
    val actions: List<ActionResponse> = listOf(),
    val condition: String = "",
    val caution: List<String> = listOf(),
    val url: String = ""
)
