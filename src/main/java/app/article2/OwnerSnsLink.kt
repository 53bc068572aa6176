/*
 * Holds one linked social account for an owner, read by Moshi; provider maps Youtube to "google".
 */
package app.article2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OwnerSnsLink(
  val type: SnsType,
  val id: Long = -1,
  val screenName: String = "",
  val connected: Boolean = false
) {
  val provider: String = when (type) {
    SnsType.Instagram -> "instagram"
    SnsType.Youtube -> "google"
  }
}
