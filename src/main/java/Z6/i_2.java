package Z6;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view graph's Hilt component: the abstract methods are the graph's inject methods under their coded names
 * (ComponentHolder.ViewComponentImpl overrides them). Only those whose types are in the build stand here: the
 * graph's a(m7.Q_2 view) is added when that view comes into the build.
 */
public abstract class i_2 implements ViewComponent, GeneratedComponent {
}
