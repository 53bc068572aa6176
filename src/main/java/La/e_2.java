/*
 * Forwards Hilt's builder calls to three abstract methods, each default returning the abstract
 * call's result, so a chain like savedStateHandle(h).viewModelLifecycle(l).build() reaches c(),
 * b() and a() in turn, provided c() and b() return the builder.
 */
package La;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Hilt's ViewModelComponentBuilder under its coded name: c(handle) takes the saved-state handle, b(lifecycle) the
 * view model's lifecycle, a() builds the view model graph.
 */
public interface e_2 extends ViewModelComponentBuilder {
    e_2 c(SavedStateHandle handle);

    e_2 b(ViewModelLifecycle lifecycle);

    ViewModelComponent a();

    @Override
    default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return c(handle);
    }

    @Override
    default ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return b(lifecycle);
    }

    @Override
    default ViewModelComponent build() {
        return a();
    }
}
