/*
 * Builds a Material 3 light colour scheme from the app's colour resources and provides it to the
 * wrapped content through MaterialTheme, so composables inside read these colours from
 * MaterialTheme.colorScheme.
 */
package ui.compose

import androidx.compose.material3.lightColorScheme
import app.common.res.ColorResources

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // colorResource resolves during composition, so each of these reads runs only inside a
    // composable call such as this one.
    val primary = colorResource(ColorResources.primary)
    // onPrimary takes the surface colour, so text and icons drawn on primary fills use the same
    // colour as the background.
    val onPrimary = colorResource(ColorResources.surface)
    val primaryContainer = colorResource(ColorResources.secondary)
    // onPrimaryContainer and onSecondary both reuse the primary colour, so content on containers
    // and secondary fills is drawn in primary.
    val onPrimaryContainer = colorResource(ColorResources.primary)
    val secondary = colorResource(ColorResources.secondary)
    val onSecondary = colorResource(ColorResources.primary)
    val background = colorResource(ColorResources.surface)

    // Slots not passed to lightColorScheme keep whatever that function supplies. Surface, variant and
    // container slots all share one surface colour, so elevation tints look flat.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = primary,
            onPrimary = onPrimary,
            primaryContainer = primaryContainer,
            onPrimaryContainer = onPrimaryContainer,
            secondary = secondary,
            onSecondary = onSecondary,
            background = background,
            onBackground = colorResource(ColorResources.text),
            surface = colorResource(ColorResources.surface),
            onSurface = colorResource(ColorResources.text),
            surfaceVariant = colorResource(ColorResources.surface),
            onSurfaceVariant = colorResource(ColorResources.text),
            error = colorResource(ColorResources.error),
            onError = colorResource(ColorResources.text),
            outline = colorResource(ColorResources.primary),
            outlineVariant = colorResource(ColorResources.divider),
            surfaceContainerHighest = colorResource(ColorResources.surface)
        ),
        content = content
    )
}
