/*
 * Starts a BackendServer and points the app at it before each test, then stops it after; state and
 * baseUrl read that server, so they are valid only while a test runs.
 */
package backend

import org.junit.rules.ExternalResource

/** The tests' backend stand-in: started and pointed at by the app before each test, stopped after it. */
class BackendRule : ExternalResource() {
    private lateinit var server: BackendServer

    val state: BackendState get() = server.state

    val baseUrl: String get() = server.baseUrl

    override fun before() {
        server = BackendServer.start().pointAppHere()
    }

    override fun after() = server.stop()
}
