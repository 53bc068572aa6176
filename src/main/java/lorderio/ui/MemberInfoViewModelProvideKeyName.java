package lorderio.ui;

/**
 * Class name of the view model, used as a map key.
 */
public abstract class MemberInfoViewModelProvideKeyName {
    /**
     * Kept equal to the Binds key name for the same view model.
     */
    public static String className = "com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioViewModel";
}
