/*
 * Declares the one call the Hilt base fragment makes to have CommentDialogFragment's fields
 * injected.
 */
package app.purchase2;

/** What the fragment graph does for CommentDialogFragment: sets its injected fields. */
public interface CommentDialogFragmentInjector {
    void injectCommentDialogFragment(CommentDialogFragment target);
}
