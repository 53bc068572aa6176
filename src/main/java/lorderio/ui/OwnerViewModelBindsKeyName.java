package lorderio.ui;

/**
 * Class name of the view model, used as a map key.
 */
public abstract class OwnerViewModelBindsKeyName {
    /**
     * Must stay equal to OwnerViewModelProvideKeyName.className.
     */
    public static String className = "com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerViewModel";
}
