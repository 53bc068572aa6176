package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import lorderio.LorderioRelatedUsers
import kotlinx.coroutines.CoroutineScope

/**
 * Loads lorderio related users for the input stock code; the result may be null and is passed on
 * unchanged.
 */
class StockCodeFetch(private val viewModel: BroadcastViewModel) : BroadcastCommand<LorderioRelatedUsers?> {
    override suspend fun runWithScope(scope: CoroutineScope): LorderioRelatedUsers? {
        val stockCode = viewModel.getReceiveInput().stockCode
        return viewModel.lorderioUseCase.loadProfile(stockCode)
    }
}
