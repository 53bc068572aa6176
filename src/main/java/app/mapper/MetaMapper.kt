/*
 * Converts a paging meta response into Meta, one field per field.
 */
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

/**
 * The same mapping under the name the repositories call it by.
 */
object MetaMapper {
    // Only forwards, so both call forms give one result.
    fun toMeta(response: MetaResponse): Meta = response.toMeta()
}
