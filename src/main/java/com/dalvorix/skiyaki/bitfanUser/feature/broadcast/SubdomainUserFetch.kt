/*
 * Fetches the broadcast enquete from broadcastRepository for the subdomain and URL token in the
 * view model's receive input. The nullable result is returned unchanged, and scope is unused.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastEnquete
import kotlinx.coroutines.CoroutineScope

class SubdomainUserFetch(private val viewModel: BroadcastViewModel) : BroadcastCommand<BroadcastEnquete?> {
    override suspend fun runWithScope(scope: CoroutineScope): BroadcastEnquete? {
        val subdomain = viewModel.getReceiveInput().subdomain
        val urlToken = viewModel.getReceiveInput().urlToken
        return viewModel.broadcastRepository.getBroadcastEnquete(subdomain, urlToken)
    }
}
