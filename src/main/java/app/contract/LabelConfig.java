package app.contract;

/**
 * Two labels and the base URL are exposed as plain strings.
 */
public interface LabelConfig {
    String primaryLabel();

    String secondaryLabel();

    String baseUrl();
}
