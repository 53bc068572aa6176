/*
 * Plain constants with no properties; each carries only its name and ordinal.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.enums

/** What the email input screen sends for the address it takes: a password reset link or the activation mail again. */
enum class InputEmailActivityType {
    PasswordForget,
    EmailActivate,
}
