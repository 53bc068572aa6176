/*
 * Adapts Hilt's ActivityComponentBuilder to two short-named abstract methods: the library's
 * activity() and build() defaults forward to b() and a(), so an implementation writes only those
 * two.
 */
package La;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Hilt's ActivityComponentBuilder under its coded name: b(activity) takes the activity, a() builds the activity graph. */
public interface a_2 extends ActivityComponentBuilder {
    a_2 b(Activity activity);

    ActivityComponent a();

    @Override
    default ActivityComponentBuilder activity(Activity activity) {
        return b(activity);
    }

    @Override
    default ActivityComponent build() {
        return a();
    }
}
