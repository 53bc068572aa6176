/*
 * The route collects the view model's state and hands it, with the click callbacks, to a stateless
 * screen that renders GarreZaListBottomSheet.
 */
package app.garreza

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.garreza.component.GarreZaListBottomSheet
import app.garreza.model.GarreZa

@Composable
fun GarreZaListBottomSheetRoute(
    viewModel: GarreZaListBottomSheetViewModel,
    onClickItem: (GarreZa) -> Unit,
    onClickClose: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and uiState keeps its last value
    // meanwhile.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    GarreZaListBottomSheetScreen(uiState, onClickItem, onClickClose)
}

@Composable
private fun GarreZaListBottomSheetScreen(
    uiState: GarreZaListBottomSheetUiState,
    onClickItem: (GarreZa) -> Unit = {},
    onClickClose: () -> Unit = {},
) {
    GarreZaListBottomSheet(
        uiState,
        onClickItem = { onClickItem(it) },
        onClickClose = { onClickClose() },
    )
}
