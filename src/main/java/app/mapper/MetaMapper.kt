package app.mapper

import app.currency.Meta
import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse

/** Paging meta, field for field. */
fun MetaResponse.toMeta(): Meta = Meta(currentPage, nextPage, totalPages, totalCount)
