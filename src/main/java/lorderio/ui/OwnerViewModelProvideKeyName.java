package lorderio.ui;

/**
 * Class name of the view model, used as a map key.
 */
public abstract class OwnerViewModelProvideKeyName {
    /**
     * Kept identical to the Binds key name so both resolve to one entry.
     */
    public static String className = "com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerViewModel";
}
