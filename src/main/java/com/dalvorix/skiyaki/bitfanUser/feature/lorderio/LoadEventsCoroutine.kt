/*
 * Suspends until the view model's fetchContentsOf call finishes and returns its result unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

internal class LoadEventsCoroutine(private val viewModel: OwnerViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) = viewModel.fetchContentsOf()
}
