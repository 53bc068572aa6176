package com.dalvorix.skiyaki.bitfanUser.feature.galvatro;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.account.api.AppPreferences;
import app.core.LanguagePreferences;
import app.provider.ConfigProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.inject.Provider;

/**
 * An application whose graph builds, for each screen, the activity graph that {@link #screenGraph}
 * makes: Hilt's component managers reach it as they reach the app's own graph, and the screen's
 * base injects itself through it.
 */
public class ScreenGraphApp extends Application implements GeneratedComponentManager<Object> {
    /** The activity graph of a screen: an ActivityComponent that is also the screen's injector. */
    public static Function<Activity, ActivityComponent> screenGraph = activity -> null;

    private final Object graph = new AppGraph();

    /** Hilt's view-model factories of a screen graph whose view-model graph builds the given view models. */
    public static DefaultViewModelFactories.InternalFactoryFactory viewModelFactories(Map<Class<?>, Provider<ViewModel>> models) {
        return viewModelFactories(models, Collections.emptyMap());
    }

    /** The same, with the assisted factories (by view-model class) of view models made through a creation callback. */
    public static DefaultViewModelFactories.InternalFactoryFactory viewModelFactories(Map<Class<?>, Provider<ViewModel>> models,
            Map<Class<?>, Object> assisted) {
        ViewModelGraph graph = new ViewModelGraph(models, assisted);
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return graph;
            }
        };
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> model : models.keySet()) {
            keys.put(model, true);
        }
        for (Class<?> model : assisted.keySet()) {
            keys.put(model, true);
        }
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
    }

    private static final class ViewModelGraph implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        private final Map<Class<?>, Provider<ViewModel>> models;
        private final Map<Class<?>, Object> assisted;

        ViewModelGraph(Map<Class<?>, Provider<ViewModel>> models, Map<Class<?>, Object> assisted) {
            this.models = models;
            this.assisted = assisted;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return models;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return assisted;
        }
    }

    @Override
    public Object generatedComponent() {
        return graph;
    }

    private final class AppGraph implements GeneratedComponent, ConfigProvider, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        /** Hilt fragments ask whether their getContext() fix is disabled: it is not. */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        @Override
        public LanguagePreferences getConfig() {
            return new LanguagePreferences(new AppPreferences(ScreenGraphApp.this));
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new RetainedGraph();
                }
            };
        }
    }

    private static final class RetainedGraph implements GeneratedComponent, ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return screenGraph.apply(activity);
                }
            };
        }
    }
}
