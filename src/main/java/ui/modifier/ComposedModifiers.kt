package ui.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * Replaces every [ComposedModifier] in [modifier] by the modifier that its factory builds.
 */
fun Composer.materialize(modifier: Modifier): Modifier = materializeInternal(modifier)

/**
 * A [composed] factory can be used to create a Modifier
 * whose implementation can create composition. The [factory] only runs when the
 * modifier is materialized.
 */
fun Modifier.composed(
    inspector: InspectorInfo.() -> Unit = NoInspectorInfo,
    factory: @Composable Modifier.() -> Modifier
): Modifier = then(ComposedModifier(inspector, factory))

/**
 * A convenience function similar to [materialize], but which additionally wraps the
 * materialization of the given [modifier] in its own group.
 */
fun Composer.materializeWithGroup(modifier: Modifier): Modifier {
    // Opens a group keyed by FUNKEY that F() closes after materialization.
    P(FUNKEY)
    val materialized = materializeInternal(modifier)
    F()
    return materialized
}

private fun Composer.materializeInternal(modifier: Modifier): Modifier {
    // A chain with no composed element is returned as is, with no group started.
    if (modifier.a(IsNotComposedElement)) {
        return modifier
    }
    // The group opened here is closed by L() below; both run on every path past the early return.
    f(ComposedModifierKey)
    val materialized = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        val result = if (element is ComposedModifier) {
            // The composable factory is invoked directly with this composer.
            @Suppress("UNCHECKED_CAST")
            val factory = element.factory as Modifier.(Composer, Int) -> Modifier
            // The factory's result may itself contain composed elements, so it is materialized
            // again recursively.
            materialize(factory(Modifier, this, 0))
        } else {
            element
        }
        acc.then(result)
    }
    L()
    return materialized
}

private const val ComposedModifierKey = 1219399079
private const val FUNKEY = 439770924
