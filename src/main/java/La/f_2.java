/*
 * Maps ViewWithFragmentComponentBuilder's view() and build() onto the abstract b() and a(), like
 * La.d_2 but for the graph of a view inside a fragment.
 */
package La;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/** Hilt's ViewWithFragmentComponentBuilder under its coded name: b(view) takes the view, a() builds the graph. */
public interface f_2 extends ViewWithFragmentComponentBuilder {
    f_2 b(View view);

    ViewWithFragmentComponent a();

    @Override
    default ViewWithFragmentComponentBuilder view(View view) {
        return b(view);
    }

    @Override
    default ViewWithFragmentComponent build() {
        return a();
    }
}
