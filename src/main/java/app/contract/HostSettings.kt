/*
 * Resolves named settings from one properties resource for every provider in this file: each
 * provider method is a one-line HostSettings.get call with its own key, evaluated afresh on every
 * call. get looks the key up, turns a missing key into an empty string, and fills in the backend
 * addresses, which backend() and backendTls() take from system properties first and from the
 * resource second. The resource is loaded once and shared by all providers, and nothing here
 * writes to it, so only system properties can change a result between calls.
 */
package app.contract

import app.flavor.Flavor
import java.util.Properties

/**
 * The setting behind the base URLs and client registration that the providers hand to the
 * network module: backend.properties on the class path, where "${backend}" stands for the backend
 * address and "${backend_tls}" for its HTTPS address. The system properties bitfan.backend.url and
 * bitfan.backend.tls_url, when set, replace them (tests and runs against the backend stand-in set them).
 */
object HostSettings {
    /**
     * Loaded once, on first use; lazy's default synchronized mode means concurrent first callers
     * share one load.
     */
    private val file: Properties by lazy {
        Properties().apply {
            // A missing resource or a null class loader leaves the Properties empty, so every get
            // returns an empty string instead of failing; use closes the stream after loading.
            HostSettings::class.java.classLoader?.getResourceAsStream("backend.properties")?.use { load(it) }
        }
    }

    /**
     * Read on every call rather than cached, so a system property set after the first get still
     * takes effect; with neither source set the result is empty.
     */
    fun backend(): String = System.getProperty("bitfan.backend.url") ?: file.getProperty("backend").orEmpty()

    fun backendTls(): String = System.getProperty("bitfan.backend.tls_url") ?: file.getProperty("backend_tls").orEmpty()

    /**
     * Example: a stored value "${backend}/v1" with backend() returning B becomes "B/v1".
     * "${backend}" never matches inside "${backend_tls}" because the closing brace differs, so the
     * two replacements don't interfere.
     */
    fun get(key: String): String = file.getProperty(key).orEmpty().replace("\${backend}", backend()).replace("\${backend_tls}", backendTls())
}

/**
 * bitfanHostProvider: the app's API and media hosts.
 */
class BitfanHostProvider : AuthConfig {
    override fun clientId(): String = HostSettings.get("auth.client_id")

    override fun clientSecret(): String = HostSettings.get("auth.client_secret")

    override fun redirectUri(): String = HostSettings.get("bitfan.base_url")

    override fun baseUrl(): String = HostSettings.get("bitfan.base_url")

    override fun mediaBaseUrl(): String = HostSettings.get("bitfan.media_base_url")
}

/**
 * authSettingProvider: the app's client registration, sent with each token request (baseUrl() is
 * the client id and apiUrl() the client secret in those requests).
 */
class AuthSettingProvider : UrlConfig {
    override fun baseUrl(): String = HostSettings.get("auth.client_id")

    override fun apiUrl(): String = HostSettings.get("auth.client_secret")
}

/**
 * instagramSettingProvider: the Instagram API and Graph API hosts and the app's Instagram client.
 */
class InstagramSettingProvider : ServerConfig {
    override fun host(): String = HostSettings.get("instagram.host")

    override fun path(): String = HostSettings.get("instagram.path")

    override fun scheme(): String = HostSettings.get("instagram.scheme")

    override fun port(): String = HostSettings.get("instagram.port")

    override fun version(): String = HostSettings.get("instagram.version")

    override fun buildEndpoint(protocols: String): String = "$protocols://${host()}/${version()}"

    override fun baseUrl(): String = HostSettings.get("instagram.base_url")

    override fun endpointBaseUrl(): String = HostSettings.get("instagram.endpoint_base_url")
}

/**
 * youtubeSettingProvider: Google's OAuth endpoints and client, and the YouTube API host.
 */
class YoutubeSettingProvider : AuthProvider {
    /**
     * Getters rather than stored values, so each read goes through HostSettings.get again.
     */
    override val authEndpoint: String get() = HostSettings.get("youtube.auth_endpoint")
    override val tokenEndpoint: String get() = HostSettings.get("youtube.token_endpoint")
    override val clientId: String get() = HostSettings.get("youtube.client_id")
    override val redirectScheme: String get() = HostSettings.get("youtube.redirect_scheme")
    override val scope: String get() = HostSettings.get("youtube.scope")

    override fun baseUrl(): String = HostSettings.get("youtube.base_url")
}

/**
 * vimeoSettingProvider: the Vimeo API host and the app's Vimeo token (the secondary label).
 */
class VimeoSettingProvider : LabelConfig {
    override fun primaryLabel(): String = HostSettings.get("vimeo.client_id")

    override fun secondaryLabel(): String = HostSettings.get("vimeo.token")

    override fun baseUrl(): String = HostSettings.get("vimeo.base_url")
}

/**
 * flavorProvider: the environment the app runs as, from the same setting (develop builds allow
 * more accounts; debug builds show debug information).
 */
class FlavorProvider : AuthState {
    /**
     * toBoolean is true only for "true" in any letter case; any other text, including the empty
     * result of a missing key, gives false.
     */
    override fun isLoggedIn(): Boolean = HostSettings.get("debug").toBoolean()

    /**
     * True only when the flavor setting parses to Flavor.DEVELOP.
     */
    override fun isExpired(): Boolean = getSession() == Flavor.DEVELOP

    override fun getSession(): Flavor = Flavor.of(HostSettings.get("flavor"))

    /**
     * Returns the same value as isLoggedIn, so both follow the debug setting.
     */
    override fun isEnabled(): Boolean = isLoggedIn()
}

/**
 * twitterSettingProvider: the app's Twitter client (primaryEndpoint is the callback scheme,
 * secondaryEndpoint the consumer secret and fallbackEndpoint the consumer key).
 */
class TwitterSettingProvider : EndpointConfig {
    override fun primaryEndpoint(): String = HostSettings.get("twitter.callback_scheme")

    override fun secondaryEndpoint(): String = HostSettings.get("twitter.consumer_secret")

    override fun fallbackEndpoint(): String = HostSettings.get("twitter.consumer_key")
}
