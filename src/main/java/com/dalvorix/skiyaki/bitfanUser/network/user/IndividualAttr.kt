/*
 * Carries four string attributes decoded by kotlinx.serialization; none has a default, so decoding
 * fails when any key is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IndividualAttr(
  @SerialName("birth_date")
  val birthDate: String,
  val gender: String,
  val country: String,
  @SerialName("domestic_prefecture_id")
  val domesticPrefectureId: String,
)
