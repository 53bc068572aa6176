/*
 * Returns server address parts, port included, as strings; buildEndpoint takes a protocols string.
 */
package app.contract;

public interface ServerConfig {

    String host();

    String path();

    String scheme();

    String port();

    String version();

    String buildEndpoint(String protocols);

    String baseUrl();

    String endpointBaseUrl();
}
