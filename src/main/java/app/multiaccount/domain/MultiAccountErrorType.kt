/*
 * Three refusal reasons, and StringIds has a message constant of the same name for each.
 */
package app.multiaccount.domain

/** Why an add or switch of accounts was refused; each maps to one message of the multi-account sheet. */
enum class MultiAccountErrorType {
    ALREADY_EXISTS_USER,
    CANNOT_SWITCH_TO_USER,
    NOT_REGISTERED_NICKNAME,
}
