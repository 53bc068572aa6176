/*
 * Wraps a list of owners with its Meta, parsed by Moshi.
 */
package app.article2

import app.currency.Meta
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Owners(
  val owners: List<Owner>,
  val meta: Meta
)
