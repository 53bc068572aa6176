/*
 * One-off events: start a login, or show a switch error.
 */
package app.multiaccount.ui

sealed class MultiAccountEvent {
    object StartLogin : MultiAccountEvent()
    data class ShowErrorDialog(val error: SwitchError) : MultiAccountEvent()
}
