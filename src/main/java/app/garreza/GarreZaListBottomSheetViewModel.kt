/*
 * Loads one feed owner's accounts once, at creation, and exposes them through uiStateFlow. The
 * owner code comes in at creation through the assisted factory, while the fetcher is injected.
 */
package app.garreza

import androidx.lifecycle.viewModelScope
import app.account.api.GarreZaFetcher
import app.base.viewmodel.BaseViewModel
import app.garreza.model.GarreZa
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import logging.Logger

class GarreZaListBottomSheetViewModel @AssistedInject constructor(
    @Assisted private val feedOwnerCode: String,
    private val garreZaRepository: GarreZaFetcher,
) : BaseViewModel() {

    @AssistedFactory
    interface GarreZaListBottomSheetViewModelFactory {
        fun create(feedOwnerCode: String): GarreZaListBottomSheetViewModel
    }

    val uiStateFlow = createStateFlow(GarreZaListBottomSheetUiState())

    init {
        loadSnsAccounts()
    }

    private fun loadSnsAccounts() {
        viewModelScope.launch {
            // Loading is marked before the fetch starts, so the sheet can show progress.
            uiStateFlow.updateState { copy(isLoading = true) }
            runCatching {
                garreZaRepository.fetchGarreZa(feedOwnerCode)
            }.onSuccess { response ->
                val accounts: List<GarreZa> = response
                uiStateFlow.updateState {
                    copy(
                        isLoading = false,
                        accounts = accounts,
                    )
                }
            }.onFailure {
                // A failed fetch is only logged; accounts keep their previous value, which is
                // empty on the first load.
                Logger.e(it)
            }
            // Runs after either outcome, so isLoading ends false even on failure.
            uiStateFlow.updateState { copy(isLoading = false) }
        }
    }
}
