/*
 * Gives Hilt a view-scoped component type. Its concrete subclass supplies the single view inject
 * method, and nothing here adds behaviour or state.
 */
package Z6;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view graph's Hilt component: the abstract methods are the graph's inject methods under their coded names
 * (ComponentHolder.ViewComponentImpl overrides them). a(view) is the inject method of the graph's one Hilt view
 * (coded m7.Q_2, in no file); it injects nothing.
 */
public abstract class i_2 implements ViewComponent, GeneratedComponent {
    public abstract void a(View view);
}
