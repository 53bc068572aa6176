/*
 * Extends Hilt's FragmentComponentManager so the fragment graph is reachable both as
 * generatedComponent() and as h(), and exposes the library's static helpers under short names: b()
 * and c() wrap a context or an inflater for the fragment, d() finds the host activity.
 */
package Na;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt's FragmentComponentManager under the coded name the fragment bases use. */
public class f_2 extends FragmentComponentManager implements Qa.c_2 {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Object h() {
        return super.generatedComponent();
    }

    /**
     * Both this and h() call super.generatedComponent() directly, so neither calls the other and
     * Qa.c_2's routing of generatedComponent() to h() cannot recurse.
     */
    @Override
    public Object generatedComponent() {
        return super.generatedComponent();
    }

    public static ContextWrapper b(Context base, Fragment fragment) {
        return FragmentComponentManager.createContextWrapper(base, fragment);
    }

    public static ContextWrapper c(LayoutInflater inflater, Fragment fragment) {
        return FragmentComponentManager.createContextWrapper(inflater, fragment);
    }

    public static Context d(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
