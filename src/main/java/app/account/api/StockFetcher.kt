package app.account.api

import app.api.BitfanUserApi
import app.mapper.StockMapper

class StockFetcher(
    private val api: BitfanUserApi
) {

    /**
     * isTags defaults to true; only the nested stock object is mapped.
     */
    suspend fun fetchStock(lorderioId: String, isTags: Boolean = true): Stock {
        return StockMapper.toStock(api.getStock(lorderioId, isTags).stock)
    }
}
