/*
 * Holds the current Auth value in a mutable property, and clearAuth swaps it for a fresh default
 * Auth().
 */
package app.core

import app.auth.result.Auth

class AuthStore {
    var auth = Auth()

    fun clearAuth() {
        auth = Auth()
    }
}
