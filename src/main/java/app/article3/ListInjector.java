/*
 * Holds two callbacks: the tag list the sheet saved, and a boolean outcome.
 */
package app.article3;

import java.util.List;

/** The article editor as its tag sheet (OwnerTagsFragment) reports to it: the saved tags, and a result. */
public interface ListInjector {
    void injectList(List<String> list);

    void onResult(boolean value);
}
