/*
 * A one-method contract that ItemStatusBinding calls on its component, once for each fragment.
 */
package app.dialogs;

/** What the fragment component does for WebDialogFragment's Hilt base: sets its injected fields. */
public interface WebDialogFragmentInjector {
    void injectWebDialogFragment(WebDialogFragment target);
}
