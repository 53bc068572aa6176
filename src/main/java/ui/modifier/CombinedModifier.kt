/*
 * Joins two modifiers into one chain whose elements are visited first's before second's.
 */
package ui.modifier

class CombinedModifier(
    private val first: Modifier,
    private val second: Modifier,
) : Modifier {
    /**
     * Holds only if elements of both parts pass; second is skipped once first fails.
     */
    override fun a(predicate: (Modifier.Element) -> Boolean): Boolean =
        first.a(predicate) && second.a(predicate)

    /**
     * The fold result over first seeds the fold over second, keeping element order.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        second.foldIn(first.foldIn(initial, operation), operation)

    val secondModifier: Modifier
        get() = second

    val firstModifier: Modifier
        get() = first

    override fun equals(other: Any?): Boolean {
        return other is CombinedModifier && first == other.first && second == other.second
    }

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString() =
        "[" + foldIn("") { acc, element -> if (acc.isEmpty()) "$element" else "$acc, $element" } + "]"

}
