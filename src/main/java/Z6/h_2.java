/*
 * Exposes the application-scoped graph to callers that know only Hilt's or the app's interfaces.
 * Each interface method forwards to one abstract method implemented by the concrete subclass.
 * injectMApplication is the path by which an MApplication gets its members injected, and Hilt
 * reads the retained builder and the context-fix flag set from here.
 */
package Z6;

import java.util.Set;

import app.core.LanguagePreferences;
import app.di.ApplicationInjector;
import app.provider.ConfigProvider;
import com.dalvorix.skiyaki.bitfanUser.application.MApplication;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application graph's Hilt component: a() is the language settings (ConfigProvider), b() the set that turns
 * the fragment context fix off, c(application) injects MApplication, d() a new retained-scope builder.
 */
public abstract class h_2 implements SingletonComponent, GeneratedComponent, ConfigProvider, ApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public abstract LanguagePreferences a();

    public abstract Set b();

    public abstract void c(MApplication application);

    public abstract La.b_2 d();

    @Override
    public LanguagePreferences getConfig() {
        return a();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // b() is declared as a raw Set and returned here as Set<Boolean> through an unchecked
        // conversion. An element that is not a Boolean would only fail where it is read as one.
        return b();
    }

    @Override
    public void injectMApplication(MApplication application) {
        c(application);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return d();
    }
}
