package lorderio.ui;

/**
 * Class name of the view model, used as a map key.
 */
public abstract class UnsubscribeMemberViewModelProvideKeyName {
    /**
     * Must stay identical to UnsubscribeMemberViewModelBindsKeyName.className so both lookups use
     * one key.
     */
    public static String className = "lorderio.ui.PurchaseViewModel";
}
