/*
 * Asks broadcastRepository to refresh the subdomain user for the receive input's subdomain and URL
 * token, passing both boolean arguments as true, and returns its Result unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import kotlinx.coroutines.CoroutineScope

class SubdomainUserRefresh(private val viewModel: BroadcastViewModel) : BroadcastCommand<Result<Any?>> {
    override suspend fun runWithScope(scope: CoroutineScope): Result<Any?> {
        val subdomain = viewModel.receiveInput.subdomain
        val urlToken = viewModel.receiveInput.urlToken
        return viewModel.broadcastRepository.refreshSubdomainUser(subdomain, urlToken, true, true)
    }
}
