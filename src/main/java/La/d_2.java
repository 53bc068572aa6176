/*
 * The same bridge for views: the default view() and build() forward to b() and a(), so
 * implementors write only those two.
 */
package La;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/** Hilt's ViewComponentBuilder under its coded name: b(view) takes the view, a() builds the view graph. */
public interface d_2 extends ViewComponentBuilder {
    d_2 b(View view);

    ViewComponent a();

    @Override
    default ViewComponentBuilder view(View view) {
        return b(view);
    }

    @Override
    default ViewComponent build() {
        return a();
    }
}
