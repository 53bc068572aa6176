/*
 * Kinds of switch failure; the bottom sheet maps each one to a dialog message.
 */
package app.multiaccount.ui

import app.multiaccount.domain.MultiAccountErrorType

sealed class SwitchError {
    object ConnectionError : SwitchError()
    data class UseCaseError(
        val reason: MultiAccountErrorType,
    ) : SwitchError()
    object UnknownError : SwitchError()
    data class OtherError(val message: String) : SwitchError()
}
