package app.mapper

import app.currency.Meta
import com.dalvorix.skiyaki.bitfanUser.network.MetaResponse

/**
 * The paging meta of a list reply; the -1 defaults of a missing field stay -1.
 */
object MetaMapper {
    fun toMeta(response: MetaResponse): Meta =
        Meta(response.currentPage, response.nextPage, response.totalPages, response.totalCount)
}

fun MetaResponse.toMeta(): Meta = MetaMapper.toMeta(this)
