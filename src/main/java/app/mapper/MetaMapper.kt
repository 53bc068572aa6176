package app.mapper

import app.currency.Meta
import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse

/**
 * Paging meta of a list response; fields the server left out stay -1.
 */
fun MetaResponse.toMeta(): Meta = Meta(
    currentPage = currentPage,
    nextPage = nextPage,
    totalPages = totalPages,
    totalCount = totalCount,
)
