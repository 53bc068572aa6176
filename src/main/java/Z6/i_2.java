package Z6;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view graph's Hilt component: the abstract methods are the graph's inject methods and builders under their coded names; the Hilt
 * entry points below hand on to them. The screens' own injector interfaces (what each Hilt base casts this
 * component to) are implemented here by one line each that calls the coded method. A screen type repointed in
 * ComponentHolder is repointed here too.
 */
public abstract class i_2 implements ViewComponent, GeneratedComponent {
    public abstract void a(m7.Q_2 view);

}
