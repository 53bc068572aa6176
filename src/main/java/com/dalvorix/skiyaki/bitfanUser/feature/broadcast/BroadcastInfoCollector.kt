/*
 * Gathers broadcast data for a BroadcastViewModel by launching seven async loads in the caller's
 * scope and then awaiting them one at a time. Three results go straight into view model setters.
 * The enquete and status info are combined into an EnqueteTimer listener. The channel info,
 * subdomain refresh Result and status info come back as a Triple.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.enquete.EnqueteTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BroadcastInfoCollector(private val viewModel: BroadcastViewModel) : BroadcastCommand<Triple<Result<Any?>, Result<Any?>, Any?>> {
    override suspend fun runWithScope(scope: CoroutineScope): Triple<Result<Any?>, Result<Any?>, Any?> {
        // All loads start concurrently; their results are applied in a fixed order below.
        val resChannelInfoJsonAsync = scope.async { fetchStreamInfo(viewModel) }
        val resAwsJsonAsync = scope.async { fetchChannelInfo(viewModel) }
        val subdomainUserRefreshAsync = scope.async { SubdomainUserRefresh(viewModel).runWithScope(scope) }
        val subdomainUserRefreshTimestampStringJson = scope.async { UrlTokenTimestampFetch(viewModel).runWithScope(scope) }
        val getStockCodeStringDto = scope.async { StockCodeFetch(viewModel).runWithScope(scope) }
        val subdomainUserStatusInfo = scope.async { fetchStatusInfo(viewModel) }
        val subdomainUserEnquete = scope.async { SubdomainUserFetch(viewModel).runWithScope(scope) }

        // Each await waits even if a later load has already finished, and rethrows that load's
        // failure, so none of the steps after it run.
        viewModel.setBroadcastInfo(resChannelInfoJsonAsync.await())
        viewModel.setChannelName(subdomainUserRefreshTimestampStringJson.await())
        viewModel.setChatSettings(getStockCodeStringDto.await())
        val statusInfo = subdomainUserStatusInfo.await()
        val broadcastEnquete = subdomainUserEnquete.await()
        // The timer is built only once both the status info and the enquete have arrived. The same
        // status object is also returned below.
        viewModel.setBroadcastListener(EnqueteTimer(broadcastEnquete, statusInfo))
        val broadcastInfo = resAwsJsonAsync.await()
        val subdomainUserRefresh = subdomainUserRefreshAsync.await()
        return Triple(broadcastInfo, subdomainUserRefresh, statusInfo)
    }
}
