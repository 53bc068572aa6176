package lorderio.ui;

/**
 * Class name of the view model, used as a map key.
 */
public abstract class UnsubscribeMemberViewModelBindsKeyName {
    /**
     * Must equal the string in UnsubscribeMemberViewModelProvideKeyName, or the two sides of the
     * map key will not match.
     */
    public static String className = "lorderio.ui.PurchaseViewModel";
}
