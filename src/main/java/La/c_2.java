/*
 * Bridges Hilt's FragmentComponentBuilder to b() and a() through default overrides of fragment()
 * and build(); fragment() returns whatever b() returns, so chaining works when b() returns this
 * builder.
 */
package La;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Hilt's FragmentComponentBuilder under its coded name: b(fragment) takes the fragment, a() builds the fragment graph. */
public interface c_2 extends FragmentComponentBuilder {
    c_2 b(Fragment fragment);

    FragmentComponent a();

    @Override
    default FragmentComponentBuilder fragment(Fragment fragment) {
        return b(fragment);
    }

    @Override
    default FragmentComponent build() {
        return a();
    }
}
