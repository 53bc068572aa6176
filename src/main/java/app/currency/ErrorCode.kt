/*
 * Models API error codes: of maps "upgrade_restricted" to a singleton and wraps any other string
 * in Code, with unknown() giving Code("").
 */
package app.currency

sealed class ErrorCode {
    fun isUpgradeRestricted(): Boolean = this == UpgradeRestricted

    data object UpgradeRestricted : ErrorCode()

    data class Code(
        val code: String,
    ) : ErrorCode()

    companion object {
        fun unknown(): ErrorCode = of("")

        fun of(code: String): ErrorCode =
            when (code) {
                "upgrade_restricted" -> UpgradeRestricted
                else -> Code(code)
            }
    }
}
