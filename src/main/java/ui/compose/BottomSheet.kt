/*
 * Shows a modal bottom sheet made of a header row, with a centred title and a close icon, then a
 * divider and the caller's content. Closing from the header icon runs hideSheet, which animates
 * the sheet down and only then calls onClickClose. A dismissal raised by the sheet itself through
 * onDismissRequest calls onClickClose directly. BottomSheet remembers one coroutine scope and
 * hands it to hideSheet, so the hide animation is tied to this composition.
 */
package ui.compose

import app.common.res.ColorResources
import app.common.res.DrawableRes

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    title: String,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    containerColor: Color = colorResource(ColorResources.sheetBackground),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    onClickClose: () -> Unit,
    content: @Composable () -> Unit
) {
    // The scope is cancelled when BottomSheet leaves composition, which also cancels any hide job
    // that is still running.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = containerColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0.dp) },
        onDismissRequest = { onClickClose() }
    ) {
        Column(
            modifier = contentModifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top
        ) {
            // The header's close tap goes through hideSheet, so the sheet animates out before the
            // caller is told.
            BottomSheetHeader(title) {
                hideSheet(scope, sheetState, onClickClose)
            }
            HorizontalDivider(color = colorResource(ColorResources.divider))
            content()
        }
    }
}

@Composable
fun BottomSheetHeader(title: String, onClickClose: () -> Unit) {
    val scrollState = rememberScrollState()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .scrollable(scrollState, Orientation.Vertical),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 56dp spacer matches the 56dp close box, so the weighted title is centred in the
        // row. For a 360dp row the title gets 360 - 56 - 56 = 248dp, and longer titles are cut to
        // one line with an ellipsis.
        Spacer(modifier = Modifier.width(56.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = 14.sp,
            color = colorResource(ColorResources.text),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The whole 56dp-wide, 56dp-tall box is the tap target for closing, not just the icon.
        Box(
            modifier = Modifier
                .width(56.dp)
                .clickable { onClickClose() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(DrawableRes.close),
                contentDescription = null
            )
        }
    }
}

// Hides the sheet and calls onClickClose once the hide job has completed.
@OptIn(ExperimentalMaterial3Api::class)
private fun hideSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    onClickClose: () -> Unit
) {
    // hide() suspends until the sheet's hide animation has finished.
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion {
        onClickClose()
    }
}
