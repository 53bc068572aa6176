/*
 * Builds the dependency graph lazily and injects the application once, before the subclass's
 * onCreate code runs.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.dalvorix.skiyaki.bitfanUser.application.MApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's generated base of MApplication: holds the application graph (Z6.ComponentHolder), built once on first use,
 * and injects the application in onCreate before the subclass runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The supplier runs only when generatedComponent is first asked for, and it passes this
     * application as the graph's context.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return Z6.ComponentHolder.builder()
                    .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injecting before super.onCreate means the fields are ready when the subclass continues,
        // so subclasses must call super first.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag keeps repeated calls from injecting twice.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectMApplication((MApplication) this);
        }
    }
}
