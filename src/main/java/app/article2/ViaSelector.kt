/*
 * Builds the Platform choices from which leaves exist and tracks the chosen one by index, starting
 * at All.
 */
package app.article2

import app.article.Platform

class ViaSelector(hasInstagramLeaf: Boolean, hasYoutubeLeaf: Boolean) {
  public var selectedVia: Platform = Platform.All
    private set

  public val displayedVias: List<Platform> = run {
    val platforms = listOf(
      Platform.Bitfan to true,
      Platform.Instagram to hasInstagramLeaf,
      Platform.Youtube to hasYoutubeLeaf,
    ).filter { it.second }.map { it.first }

    // Bitfan is always kept, so size 1 means no leaves and the list is just All; Instagram alone
    // gives All, Bitfan, Instagram.
    if (platforms.size <= 1)
      listOf(Platform.All)
    else
      listOf(Platform.All) + platforms
  }

  public val hasMultipleVias: Boolean get() = displayedVias.size > 1

  public val isSelectionEnabled: Boolean get() = selectedVia.isAll() || selectedVia.isBitfan()

  public fun selectVia(index: Int) {
    // Out-of-range indexes leave the choice unchanged.
    if (index >= 0 && index < displayedVias.size) {
      selectedVia = displayedVias[index]
    }
  }

  public companion object {

    public fun create(): ViaSelector = ViaSelector(
      hasInstagramLeaf = false,
      hasYoutubeLeaf = false
    )
  }
}
