/*
 * Maps server status codes onto four verification states, each carrying optional title, colour and
 * icon resources; UnConfirmed and Deny leave all three at 0. fromCode turns a code back into a
 * state, and isConfirmedOrConfirming groups the two positive states.
 */
package app.verify

import app.common.res.ColorResources
import app.common.res.DrawableRes
import app.settings.MessageStrings

enum class VerificationStatus(
    val code: String,
    val titleRes: Int = 0,
    val colorRes: Int = 0,
    val iconRes: Int = 0,
) {
    UnConfirmed(code = "identification_blank"),
    Confirming(
        code = "unconfirmed",
        titleRes = MessageStrings.confirming,
        colorRes = ColorResources.colorPending,
        iconRes = DrawableRes.iconPending,
    ),
    Confirmed(
        code = "confirmed",
        titleRes = MessageStrings.confirmed,
        colorRes = ColorResources.colorConfirmed,
        iconRes = DrawableRes.iconEnd,
    ),
    Deny(code = "rejected");

    fun isConfirmedOrConfirming(): Boolean {
        return listOf(Confirming, Confirmed).contains(this)
    }

    companion object {
        fun fromCode(code: String): VerificationStatus {
            // Codes that match no entry fall back to UnConfirmed, so "pending" yields UnConfirmed
            // rather than an error.
            return values().find { it.code == code } ?: UnConfirmed
        }
    }
}
