/*
 * Pairs an owner's Instagram and Youtube links, each defaulting to an unconnected link with id -1.
 */
package app.article2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OwnerSnsLinks(
  val instagram: OwnerSnsLink = OwnerSnsLink(type = SnsType.Instagram),
  val youtube: OwnerSnsLink = OwnerSnsLink(type = SnsType.Youtube)
)
