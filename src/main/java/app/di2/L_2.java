/*
 * Forwards to the feature flag on every call, so a flag change shows on the next read.
 */
package app.di2;

import app.contract.EdgeFlagProvider;

/** The edge-to-edge flag that the graph hands every screen's EdgeToEdgeHelper: the app's feature flag. */
public final class L_2 implements EdgeFlagProvider {
    @Override
    public boolean isEnabled() {
        return app.account3.FeatureFlags.isEnabled();
    }
}
