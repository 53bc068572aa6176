/*
 * Renders the bottom sheet from GarreZaListBottomSheetUiState: a spinner while loading, then a
 * lazy list of accounts whose rows call onClickItem with the tapped account. It keeps no state of
 * its own; the caller owns the loading flag and the accounts and recomposes the sheet with a new
 * uiState.
 */
package app.garreza.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.res.ColorResources
import app.garreza.GarreZaListBottomSheetUiState
import app.garreza.model.GarreZa
import com.dalvorix.skiyaki.bitfanUser.R
import ui.compose.BottomSheet

/** The owner's SNS accounts in a bottom sheet: one row an account (icon, name, account name); a tap hands it on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GarreZaListBottomSheet(
    uiState: GarreZaListBottomSheetUiState,
    onClickItem: (GarreZa) -> Unit,
    onClickClose: () -> Unit,
) {
    // The close button and the title belong to the shared BottomSheet; closing only calls
    // onClickClose.
    BottomSheet(title = stringResource(R.string.garreza_list_title), onClickClose = onClickClose) {
        // The spinner sits above the list, not in place of it, so accounts already in the state
        // stay visible while loading.
        if (uiState.isLoading) {
            Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        LazyColumn {
            // Rows are keyed by position, since no key is given.
            items(uiState.accounts) { account ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClickItem(account) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription marks the icon as decorative; the name texts carry
                    // the meaning.
                    Image(painter = painterResource(account.iconResId), contentDescription = null, modifier = Modifier.size(32.dp))
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        Text(text = account.displayName, color = colorResource(ColorResources.text), fontSize = 14.sp)
                        // A null accountName drops the second line and leaves only the display
                        // name.
                        account.accountName?.let { Text(text = it, color = colorResource(ColorResources.text), fontSize = 12.sp) }
                    }
                }
            }
        }
    }
}
