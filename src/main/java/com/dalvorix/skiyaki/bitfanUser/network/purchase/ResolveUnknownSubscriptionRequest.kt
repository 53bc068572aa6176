/*
 * Holds one required course id, serialized under the JSON key course_id.
 */
package com.dalvorix.skiyaki.bitfanUser.network.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResolveUnknownSubscriptionRequest(
  @SerialName("course_id")
  val courseId: Long,
)
