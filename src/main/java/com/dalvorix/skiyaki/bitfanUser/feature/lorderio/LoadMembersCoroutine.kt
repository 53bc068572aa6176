/*
 * Suspends until the view model's fetchMembersOf call finishes and returns its result unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

internal class LoadMembersCoroutine(private val viewModel: OwnerViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) = viewModel.fetchMembersOf()
}
