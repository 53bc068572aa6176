/*
 * One switch read by the edge-to-edge layout; L_2 answers it from the feature flag.
 */
package app.contract

/** Whether the app's edge-to-edge layout is switched on (read by EdgeToEdgeHelper). */
interface EdgeFlagProvider {
    fun isEnabled(): Boolean
}
