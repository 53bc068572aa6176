package app.auth

/** The kind of login a session call makes, under the name the session use case imports; the class is auth.LoginType. */
typealias SessionParams = auth.LoginType
