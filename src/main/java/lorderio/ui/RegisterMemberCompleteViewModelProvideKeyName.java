package lorderio.ui;

/**
 * Class name of the view model, used as a map key.
 */
public abstract class RegisterMemberCompleteViewModelProvideKeyName {
    /**
     * Must match RegisterMemberCompleteViewModelBindsKeyName.className.
     */
    public static String className = "lorderio.ui.LorderioViewModel";
}
