/*
 * Builds the serialized body for a violation report: the four report fields sit under a single
 * "violation" key, and the secondary constructor lets callers pass them flat.
 */
package com.dalvorix.skiyaki.bitfanUser.network.violation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ViolationRequest (
    val violation: Violation
) {
    constructor(targetType: String, issueType: String, targetId: Long, body: String) :
        this(Violation(targetType, issueType, targetId, body))

    @Serializable
    data class Violation (
        @SerialName("target_type") val targetType: String,
        @SerialName("issue_type") val issueType: String,
        @SerialName("target_id") val targetId: Long,
        val body: String
    )
}
