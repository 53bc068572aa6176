/*
 * Adds nothing to Hilt's fragment component manager; it only lets the fragment bases name the
 * class from this package.
 */
package component;

import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** Hilt's FragmentComponentManager under the name the Hilt fragment bases use. */
public class FragmentComponentManager extends dagger.hilt.android.internal.managers.FragmentComponentManager {
    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }
}
