/*
 * Each request is matched to a route and run with the whole state locked, so handlers run one at a
 * time. An ApiFailure becomes its error reply, and any other exception a 500 carrying the
 * exception's text.
 */
package backend

import app.contract.HostSettings
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Stand-in for the app's backend (the HTTP APIs of app/api): a small in-memory HTTP server.
 * Its state starts from the seed file beside this one (stubs/backend/seed.json) and changes with
 * what is posted; one file per API area registers that area's routes (see [Areas]).
 * Error replies carry {"code": ..., "error": ...}, the shape the app's error mapping reads.
 *
 * On its own: `mvn -B -o -q compile exec:java -Dexec.mainClass=backend.BackendServer`.
 * In a test: `BackendServer.start()`, then [BackendServer.pointAppHere] so that the app's base URLs
 * (app.contract.HostSettings) lead to it; [stop] at the end.
 * The same routes are served over TLS too, for clients that talk HTTPS only (AppAuth's token exchange), with the
 * certificate for localhost in stubs/backend/tls.p12 beside the seed.
 */
class BackendServer private constructor(val state: BackendState, private val server: HttpServer, private val tls: HttpsServer, private val keys: KeyStore) {
    private val routes = Routes()

    init {
        Areas.all.forEach { it.register(routes, state) }
        tls.httpsConfigurator = HttpsConfigurator(tlsContext(server = true))
        for (each in listOf(server, tls)) {
            each.createContext("/") { exchange -> exchange.use { serve(it) } }
            // Daemon threads, so they do not keep the JVM alive.
            each.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
            each.start()
        }
    }

    val baseUrl: String get() = "http://localhost:${server.address.port}/"

    val tlsUrl: String get() = "https://localhost:${tls.address.port}/"

    /**
     * Points the app's base URLs at this server for the running process.
     */
    fun pointAppHere(): BackendServer {
        System.setProperty(URL_PROPERTY, baseUrl)
        System.setProperty(TLS_URL_PROPERTY, tlsUrl)
        // HTTPS connections of the process trust this server's certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(tlsContext(server = false).socketFactory)
        return this
    }

    fun stop() {
        server.stop(0)
        tls.stop(0)
        // Cleared only while it still points here, so a later server's address survives an earlier
        // one's stop.
        if (System.getProperty(URL_PROPERTY) == baseUrl) System.clearProperty(URL_PROPERTY)
        if (System.getProperty(TLS_URL_PROPERTY) == tlsUrl) System.clearProperty(TLS_URL_PROPERTY)
    }

    /** The server's side holds the certificate's key; a client's side trusts the certificate. */
    private fun tlsContext(server: Boolean): SSLContext = SSLContext.getInstance("TLS").apply {
        if (server) {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, KEY_PASSWORD) }.keyManagers, null, null)
        } else {
            init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null)
        }
    }

    private fun serve(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.trim('/')
        val reply = try {
            val (handler, params) = routes.find(method, path)
                ?: throw ApiFailure(404, "not_found", "No route for $method /$path")
            synchronized(state) { handler(Call(exchange, method, path, params, state)) }
        } catch (failure: ApiFailure) {
            Reply.error(failure.status, failure.code, failure.message)
        } catch (e: Exception) {
            Reply.error(500, "server_error", e.toString())
        }
        val bytes = if (reply.body == null) ByteArray(0) else json.encodeToString(JsonElement.serializer(), reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        // -1 sends no body; the JSON content type is still set.
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    companion object {
        /** The system property that app.contract.HostSettings reads first. */
        const val URL_PROPERTY = "bitfan.backend.url"

        /** The same for the TLS address. */
        const val TLS_URL_PROPERTY = "bitfan.backend.tls_url"

        private val KEY_PASSWORD = "stand-in".toCharArray()

        val json = Json { ignoreUnknownKeys = true; isLenient = true }

        /**
         * Starts on [port] and [tlsPort] (0: any free port) with the state of [seed].
         */
        fun start(port: Int = 0, seed: File = File(System.getProperty("bitfan.backend.seed", "stubs/backend/seed.json")), tlsPort: Int = 0): BackendServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val tls = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), tlsPort), 0)
            val keys = KeyStore.getInstance("PKCS12").apply { File(seed.absoluteFile.parentFile, "tls.p12").inputStream().use { load(it, KEY_PASSWORD) } }
            return BackendServer(BackendState.load(seed), server, tls, keys)
        }

        /**
         * Serves on the port of the backend address that the app's setting names (see
         * app.contract.HostSettings), so that a run of the app with that setting reaches it.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(URI(HostSettings.backend()).port, tlsPort = URI(HostSettings.backendTls()).port)
            println("backend stand-in at ${server.baseUrl} and ${server.tlsUrl}")
            Thread.currentThread().join()
        }
    }
}

/** A handler's way of failing: the reply becomes an error reply with this status and code. */
class ApiFailure(val status: Int, val code: String, override val message: String) : RuntimeException(message)

class Reply(val status: Int, val body: JsonElement?, val headers: Map<String, String> = emptyMap()) {
    companion object {
        fun ok(body: JsonElement = JsonObject(emptyMap())) = Reply(200, body)
        fun created(body: JsonElement = JsonObject(emptyMap())) = Reply(201, body)
        fun noContent() = Reply(204, null)
        fun error(status: Int, code: String, message: String) = Reply(status, buildJsonObject {
            put("code", code)
            put("error", message)
        })
    }
}

/**
 * One request: its path parameters, query, body (JSON, form or multipart, all as a JSON object)
 * and the signed-in user, when the request carries a known token.
 */
class Call(
    private val exchange: HttpExchange,
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val state: BackendState,
) {
    val query: Map<String, String> = parseForm(exchange.requestURI.rawQuery.orEmpty())

    val headers: Map<String, String> = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }

    val body: JsonObject by lazy { readBody() }

    fun param(name: String): String = params[name] ?: throw ApiFailure(400, "bad_request", "missing $name")

    /**
     * The page the "page" query asks for (1 when absent) of [items], [per] a page: the items shown and the list's
     * meta, whose next_page on the last page is [last].
     */
    fun <T> pageOf(items: List<T>, per: Int, last: Int = 0): Pair<List<T>, JsonObject> {
        // Pages below 1 become 1. E.g. 45 items at 20 give 3 pages: page 3 shows 5 with next_page
        // set to last, and page 5 shows none.
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pages = maxOf(1, (items.size + per - 1) / per)
        return items.drop((page - 1) * per).take(per) to buildJsonObject {
            put("current_page", page)
            put("next_page", if (page < pages) page + 1 else last)
            put("total_pages", pages)
            put("total_count", items.size)
        }
    }

    /**
     * Missing, null, object or array values give null.
     */
    fun string(name: String): String? = (body[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun obj(name: String): JsonObject = body[name] as? JsonObject ?: JsonObject(emptyMap())

    /** The token the request signs in with: the app's "jwt" cookie, else a bearer token. */
    val token: String? by lazy {
        // The jwt cookie wins over an Authorization header.
        headers["cookie"]?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("jwt=") }
            ?.removePrefix("jwt=")?.takeIf { it.isNotEmpty() }
            ?: headers["authorization"]?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
    }

    /** The signed-in user's row; a missing or unknown token fails with 401. */
    fun user(): Row = token?.let { state.userForToken(it) }
        ?: throw ApiFailure(401, "unauthorized", "You need to sign in or sign up before continuing.")

    private fun readBody(): JsonObject {
        val bytes = exchange.requestBody.readBytes()
        if (bytes.isEmpty()) return JsonObject(emptyMap())
        val type = headers["content-type"].orEmpty()
        val text = String(bytes)
        // Any other content type is parsed as JSON; a body that is not an object reads as empty.
        return when {
            type.startsWith("application/x-www-form-urlencoded") ->
                JsonObject(parseForm(text).mapValues { JsonPrimitive(it.value) })
            type.startsWith("multipart/") -> parseMultipart(bytes, type.substringAfter("boundary=").trim('"'))
            else -> BackendServer.json.parseToJsonElement(text) as? JsonObject ?: JsonObject(emptyMap())
        }
    }

    private fun parseForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /**
     * Text parts keep their text; a file part is kept as its file name and size. A name sent in several parts
     * (e.g. the images of one chat message) keeps them all, as an array in their order.
     */
    private fun parseMultipart(bytes: ByteArray, boundary: String): JsonObject {
        // ISO-8859-1 maps each byte to one char, so binary parts split intact and a file's length
        // is its byte count; text parts are then decoded as UTF-8.
        val text = String(bytes, Charsets.ISO_8859_1)
        val parts = text.split("--$boundary").drop(1).filter { !it.startsWith("--") }
        return JsonObject(parts.map { part ->
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            name to if (file != null) JsonPrimitive("$file (${content.length} bytes)")
            else JsonPrimitive(String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
        }.groupBy({ it.first }, { it.second }).mapValues { (_, values) -> values.singleOrNull() ?: JsonArray(values) })
    }
}

/**
 * The routes of all areas. A pattern is a path with {name} segments, e.g. "users/{id}/follow".
 */
class Routes {
    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()

    fun get(pattern: String, handler: (Call) -> Reply) = add("GET", pattern, handler)
    fun post(pattern: String, handler: (Call) -> Reply) = add("POST", pattern, handler)
    fun put(pattern: String, handler: (Call) -> Reply) = add("PUT", pattern, handler)
    fun patch(pattern: String, handler: (Call) -> Reply) = add("PATCH", pattern, handler)
    fun delete(pattern: String, handler: (Call) -> Reply) = add("DELETE", pattern, handler)

    private fun add(method: String, pattern: String, handler: (Call) -> Reply) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    /** A route with a fixed segment wins over one with a parameter in its place. */
    fun find(method: String, path: String): Pair<(Call) -> Reply, Map<String, String>>? {
        // E.g. "users/me" picks "users/me" over "users/{id}"; among equal parameter counts the
        // first registered wins, and a route with another segment count never matches.
        val segments = path.split('/')
        return routes.filter { it.method == method && it.segments.size == segments.size }
            .mapNotNull { route ->
                val params = mutableMapOf<String, String>()
                val matches = route.segments.zip(segments).all { (p, s) ->
                    if (p.startsWith("{")) { params[p.trim('{', '}')] = URLDecoder.decode(s, "UTF-8"); true } else p == s
                }
                if (matches) route to params else null
            }
            .minByOrNull { (route, _) -> route.segments.count { it.startsWith("{") } }
            ?.let { (route, params) -> route.handler to params }
    }
}
