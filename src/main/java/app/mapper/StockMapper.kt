/*
 * Builds a Stock from the stock detail response together with its cover and icon images, genre,
 * lorderio, services and feed. The nested objects go through the small helpers here and through
 * toLorderio and toService, so a change to any of those shapes shows up in Stock.
 */
package app.mapper

import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Feed
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Genre
import com.dalvorix.skiyaki.bitfanUser.network.genre.GenreDetailResponse
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.StockImage
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.FeedResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.StockDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.StockImageResponse

/**
 * Every nested object is mapped eagerly. coverImage, iconImage, genre, lorderio and feed must all
 * be present, and each service goes through toService, which drops actions whose discordConnected
 * is null.
 */
fun toStock(response: StockDetailResponse) = Stock(
    id = response.id,
    code = response.code,
    status = response.status,
    name = response.name,
    description = response.description,
    officialUrl = response.officialUrl,
    coverImage = toStockImage(response = response.coverImage),
    iconImage = toStockImage(response = response.iconImage),
    genre = toGenre(response = response.genre),
    userTotalPoint = response.userTotalPoint,
    displayPointFlag = response.displayPointFlag,
    lorderio = toLorderio(response = response.lorderio),
    services = response.services.map { toService(it) },
    enableOneoff = response.oneoffFlag,
    feed = toFeed(response = response.feed)
)

/**
 * Only the feed code is carried over.
 */
fun toFeed(response: FeedResponse) = Feed(
    code = response.code
)

/**
 * Genre key and value are copied as they are.
 */
fun toGenre(response: GenreDetailResponse) = Genre(key = response.key, value = response.value)

/**
 * All three image variants are copied; the same helper builds both the cover and the icon image.
 */
private fun toStockImage(response: StockImageResponse) = StockImage(
    default = response.default,
    wide = response.wide,
    wideApp = response.wideApp
)
