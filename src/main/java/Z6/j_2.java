/*
 * Supplies Hilt's view model factory with the two maps it consults when a view model is requested.
 * Both are forwarded unchanged from abstract accessors that the concrete subclass implements.
 */
package Z6;

import java.util.Map;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view model graph's Hilt component: a() maps each view model class to its provider, b() each assisted view
 * model class to its factory; Hilt's view model factory reads both.
 */
public abstract class j_2 implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    public abstract Map a();

    public abstract Map b();

    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A raw Map is returned as a typed one through an unchecked conversion, so a wrongly typed
        // entry surfaces only when the factory uses it.
        return a();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return b();
    }
}
