package app.contract;

/**
 * Two labels are exposed as plain strings.
 */
public interface LabelConfig {
    String primaryLabel();

    String secondaryLabel();
}
