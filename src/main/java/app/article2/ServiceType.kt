/*
 * Maps a service type string to an enum value and splits the services into Bitfan-prefixed ones
 * and outside ones; fromType gives Unknown for any unmatched string.
 */
package app.article2

enum class ServiceType(val type: String) {
  Unknown("")
  ,BitfanProService("BitfanProService")
  ,BitfanClubService("BitfanClubService")
  ,BitfanTradeService("BitfanTradeService")
  ,BitfanTipService("BitfanTipService")
  ,DiscordService("DiscordService")
  ,SpotifyService("SpotifyService")
  ,LivefansService("LivefansService")
  ,AmipleService("AmipleService")
  ,BitfanStoreService("BitfanStoreService")
  ,BitfanQuestionService("BitfanQuestionService")
  ;


  val isBitfanPro get() = this == BitfanProService
  /**
   * Six values carry the prefix (Pro, Club, Trade, Tip, Store, Question), so isFree is false for
   * Unknown and every outside service.
   */
  fun startsWithBitfan() = type.startsWith("Bitfan")
  /** The app's own services, which need no outside service to be opened. */
  fun isFree() = startsWithBitfan()

  companion object {
    // Fixed order of eight services, leaving out Unknown, BitfanProService and BitfanTradeService.
    val displays = listOf(
      SpotifyService,
      LivefansService,
      AmipleService,
      BitfanClubService,
      BitfanTipService,
      DiscordService,
      BitfanStoreService,
      BitfanQuestionService
    )
    fun fromType(type: String): ServiceType {
      return values().find { it.type == type } ?: Unknown
    }
  }
}
