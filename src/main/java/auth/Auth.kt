package auth

/** The tokens of a login, under the name the multi-account models import; the class is app.auth.result.Auth. */
typealias Auth = app.auth.result.Auth
