/*
 * Provides two URL strings, base and API; the contract sets no format.
 */
package app.contract;

public interface UrlConfig {
    String baseUrl();
    String apiUrl();
}
