package lorderio.ui;

/**
 * Class name of the view model, used as a map key.
 */
public abstract class RegisterMemberMultiCoursesViewModelBindsKeyName {
    /**
     * Must match the Provide key name for this view model.
     */
    public static String className = "com.dalvorix.skiyaki.bitfanUser.feature.lorderio.MemberInfoViewModel";
}
