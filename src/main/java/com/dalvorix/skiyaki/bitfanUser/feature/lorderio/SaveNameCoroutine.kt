/*
 * Fetches broadcasts for the view model's broadcastCode, using its remote-feature flag and course
 * settings.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

internal class SaveNameCoroutine(private val save: Boolean, val viewModel: OwnerViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) = with(viewModel) {
        // Returns null when save is false or broadcastCode is empty, so no request is made.
        if (!save || broadcastCode.isEmpty()) null
        else broadcastUseCase.fetchBroadcasts(broadcastCode, null, isRemoteFeatureEnabled, coursesOf)
    }
}
