/*
 * Sealed wrapper around a no-argument action; the tracker matches instances as section keys.
 */
package app.dirty

sealed class ActionHolder(internal val action: () -> Unit)
