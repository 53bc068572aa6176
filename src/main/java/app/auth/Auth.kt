package app.auth

/** The tokens of a login, under the name the account and session code imports; the class is app.auth.result.Auth. */
typealias Auth = app.auth.result.Auth
