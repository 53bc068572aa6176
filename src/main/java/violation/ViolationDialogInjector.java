/*
 * Declares the one injection method that the component calls with a ViolationDialogFragment.
 */
package violation;

/** What the fragment graph does for ViolationDialogFragment (its coded s): the dialog has no injected fields. */
public interface ViolationDialogInjector {
    void injectViolationDialogFragment(ViolationDialogFragment target);
}
