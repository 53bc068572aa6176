/*
 * Suspends on the view model's settings call and returns its result unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

internal class LoadSettingsCoroutine(private val viewModel: OwnerViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) = viewModel.settings()
}
