/*
 * The aliases only rename types; the auth property converts a login result into its tokens.
 */
package app.auth

/** The tokens of a login, under the name the account and session code imports; the class is app.auth.result.Auth. */
typealias Auth = app.auth.result.Auth

/** The tokens a login screen hands back to the multi-account sheet. */
typealias AuthenticationResult = app.auth.result.AuthenticatedResult

/**
 * Each read calls toAuth() anew; nothing is cached.
 */
val AuthenticationResult.auth: Auth
    get() = toAuth()
