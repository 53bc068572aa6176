/*
 * Wraps a list of GarreZa accounts as one data holder.
 */
package app.sns

data class SnsAccounts(
    val snsAccounts: List<GarreZa>
)
