package lorderio.ui;

/**
 * Class name of the view model, used as a map key.
 */
public abstract class MemberInfoViewModelBindsKeyName {
    /**
     * Must match MemberInfoViewModelProvideKeyName.className.
     */
    public static String className = "com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioViewModel";
}
