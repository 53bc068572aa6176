package app.contract

import java.util.Properties

/**
 * The setting behind the base URLs and client registration that the providers hand to the
 * network module: backend.properties on the class path, where "${backend}" stands for the backend
 * address. The system property bitfan.backend.url, when set, replaces that address (tests and runs
 * against the backend stand-in set it).
 */
object HostSettings {
    private val file: Properties by lazy {
        Properties().apply {
            HostSettings::class.java.classLoader?.getResourceAsStream("backend.properties")?.use { load(it) }
        }
    }

    fun backend(): String = System.getProperty("bitfan.backend.url") ?: file.getProperty("backend").orEmpty()

    fun get(key: String): String = file.getProperty(key).orEmpty().replace("\${backend}", backend())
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
