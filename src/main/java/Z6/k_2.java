package Z6;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The graph of a view inside a fragment, as a Hilt component; it injects nothing of its own. */
public abstract class k_2 implements ViewWithFragmentComponent, GeneratedComponent {
}
