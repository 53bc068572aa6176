/*
 * Sealed filter contract that tests an ActionHolder and maps it to a result.
 */
package app.dirty

internal sealed class NodeFilter {
    abstract fun matches(node: ActionHolder): Boolean
    abstract fun apply(node: ActionHolder): Any?
}
