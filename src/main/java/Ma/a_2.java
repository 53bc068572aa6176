/*
 * Both methods ask Hilt's DefaultViewModelFactories for the activity's or the fragment's factory,
 * built around the given delegate, and hand it to a0_2.c_2.of; they hold no state, so each call
 * builds anew.
 */
package Ma;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a0_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories under its coded name: a() for activities, b() for fragments. */
public final class a_2 {
    private a_2() {}

    public static a0_2.c_2 a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return a0_2.c_2.of(DefaultViewModelFactories.getActivityFactory(activity, delegate));
    }

    public static a0_2.c_2 b(Fragment fragment, ViewModelProvider.Factory delegate) {
        return a0_2.c_2.of(DefaultViewModelFactories.getFragmentFactory(fragment, delegate));
    }
}
