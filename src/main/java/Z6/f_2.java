/*
 * Connects Hilt's retained-scope entry points to two abstract accessors. Hilt's managers call the
 * standard interface methods, and each one returns whatever the concrete subclass supplies,
 * without wrapping or caching it.
 */
package Z6;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** The retained (per activity across configuration changes) graph's Hilt component: a() its lifecycle, b() an activity builder. */
public abstract class f_2 implements ActivityRetainedComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {

    public abstract ActivityRetainedLifecycle a();

    public abstract La.a_2 b();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return a();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // The result of b() is returned as ActivityComponentBuilder without a cast, so La.a_2 has
        // to be assignable to that type. Each activity component is started from here.
        return b();
    }
}
