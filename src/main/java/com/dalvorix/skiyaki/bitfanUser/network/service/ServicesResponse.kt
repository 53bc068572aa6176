/*
 * Wraps the decoded service entries; a missing services property yields an empty list.
 */
package com.dalvorix.skiyaki.bitfanUser.network.service

import kotlinx.serialization.Serializable

@Serializable
data class ServicesResponse(
    val services: List<ServiceResponse> = listOf()
)
