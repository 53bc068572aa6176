package app.contract;

/**
 * All values are returned as strings, and the contract itself imposes no format on them.
 */
public interface AuthConfig {
    String clientId();

    String clientSecret();

    String redirectUri();

    String baseUrl();

    String mediaBaseUrl();
}
