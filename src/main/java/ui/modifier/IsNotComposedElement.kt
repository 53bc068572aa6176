/*
 * Predicate that is true for any element that is not a ComposedModifier.
 */
package ui.modifier

object IsNotComposedElement : (Modifier.Element) -> Boolean {
    override fun invoke(element: Modifier.Element) =
        element !is ComposedModifier
}
