package lorderio.ui;

/**
 * Class name of the view model, used as a map key.
 */
public abstract class RegisterMemberMultiCoursesViewModelProvideKeyName {
    /**
     * Kept identical to RegisterMemberMultiCoursesViewModelBindsKeyName.className.
     */
    public static String className = "com.dalvorix.skiyaki.bitfanUser.feature.lorderio.MemberInfoViewModel";
}
