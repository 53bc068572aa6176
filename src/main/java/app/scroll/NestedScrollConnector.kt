/*
 * Passes nested scroll and fling events up to the parent connection of the attached owner. When no
 * owner or parent is attached, each dispatch returns zero, meaning nothing was consumed above. For
 * example, dispatchPreScroll(Offset(10f, 5f), SOURCE_TOUCH) with no parent returns Offset.Zero.
 */
package app.scroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

internal class NestedScrollConnector {
    var owner: NestedScrollOwner? = null
    var scope: CoroutineScope? = null

    val parentConnection get() = owner?.parentConnection

    /**
     * Replaceable lookup; by default it reads scope each time it is called, so a later assignment
     * to scope is seen.
     */
    var scopeProvider = { scope }

    /**
     * Throws until the provider returns a scope, so read it only after attaching.
     */
    val requiredScope get() = scopeProvider() ?: throw IllegalStateException(
        "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
    )

    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity =
        parentConnection?.postFling(consumed, available) ?: Velocity.Zero

    fun dispatchPostScroll(consumed: Offset, available: Offset, type: NestedScrollSource): Offset =
        parentConnection?.postScroll(consumed, available, type) ?: Offset.Zero

    suspend fun dispatchPreFling(available: Velocity): Velocity =
        parentConnection?.preFling(available) ?: Velocity.Zero

    fun dispatchPreScroll(available: Offset, type: NestedScrollSource): Offset =
        parentConnection?.preScroll(available, type) ?: Offset.Zero
}
