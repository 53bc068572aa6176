/*
 * Fetches a lorderio's stock and maps only the stock field of the response.
 */
package app.account.api

import app.api.BitfanUserApi
import app.mapper.toStock
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock

class StockFetcher(
    private val api: BitfanUserApi
) {

    /**
     * isTags goes straight to the request and defaults to true.
     */
    suspend fun fetchStock(lorderioId: String, isTags: Boolean = true): Stock {
        return toStock(api.getStock(lorderioId, isTags).stock)
    }
}
