/*
 * Fetches the owner detail for the view model's feed owner code in its language code.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope

internal class SubmitFormCoroutine(private val viewModel: OwnerViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) = with(viewModel) {
        ownerRepository.fetchOwnerDetail(feedOwnerCode, languageCodeOf)
    }
}
