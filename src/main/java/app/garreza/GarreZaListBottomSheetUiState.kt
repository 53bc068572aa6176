/*
 * Immutable state for the list sheet: a loading flag plus accounts, both empty or false by
 * default.
 */
package app.garreza

import app.garreza.model.GarreZa

data class GarreZaListBottomSheetUiState(
    val isLoading: Boolean = false,
    val accounts: List<GarreZa> = emptyList(),
)
