package lorderio.ui;

/**
 * Class name of the view model, used as a map key.
 */
public abstract class RegisterMemberCompleteViewModelBindsKeyName {
    /**
     * Kept equal to the Provide key name; a mismatch splits one view model into two map entries.
     */
    public static String className = "lorderio.ui.LorderioViewModel";
}
