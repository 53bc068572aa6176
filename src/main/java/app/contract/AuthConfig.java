package app.contract;

/**
 * All three values are returned as strings, and the contract itself imposes no format on them.
 */
public interface AuthConfig {
    String clientId();

    String clientSecret();

    String redirectUri();
}
