/*
 * Provides three endpoint strings; nothing here chooses between them or falls back.
 */
package app.contract;

public interface EndpointConfig {
    String primaryEndpoint();

    String secondaryEndpoint();

    String fallbackEndpoint();
}
