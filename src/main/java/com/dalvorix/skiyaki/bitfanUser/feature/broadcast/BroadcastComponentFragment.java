/*
 * Gives DetailBottomSheet a component-aware context and injects it through
 * BroadcastFragmentInjector. The first call to w(), y0 or z0 with a non-null base context builds
 * the ContextWrapper. y0 and z0 then call injectIfNeeded, whose flag makes the second of them do
 * nothing. L0 clones the inflater into the context returned by Na.f_2.c. The Na.f_2 manager is
 * built lazily under double-checked locking, and h() reads from it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base of DetailBottomSheet: wraps the fragment context with the component and injects the
// fragment when it is attached.
public abstract class BroadcastComponentFragment extends app.ui.BaseFragment implements Qa.c_2 {

    private volatile Na.f_2 componentManager;

    private final Object componentLock = new Object();

    private android.content.ContextWrapper componentContext;

    /**
     * Captured together with the wrapper, so it reflects the base context present at the time the
     * wrapper was built.
     */
    private boolean contextFixDisabled;

    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = Na.f_2.b(super.w(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.w());
        }
    }

    @Override
    public android.view.LayoutInflater L0(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater layoutInflater = super.L0(savedInstanceState);
        return layoutInflater.cloneInContext(Na.f_2.c(layoutInflater, this));
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    public androidx.lifecycle.a0_2.c_2 r() {
        return Ma.a_2.b(
                this, super.r());
    }

    public final Na.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected Na.f_2 createComponentManager() {
        return new Na.f_2(this);
    }

    @Override
    public android.content.Context w() {
        // Returns null while the base context is null, unless the fix was disabled when the
        // wrapper was built. In that case the cached wrapper is returned even after detachment.
        if (super.w() == null && !contextFixDisabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((BroadcastFragmentInjector) h()).inject((DetailBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void y0(android.app.Activity activity) {
        super.y0(activity);
        // Example: the wrapper was built for activity A and y0 is called again with activity B.
        // Na.f_2.d(componentContext) is A, which is not B, so the check fails.
        Preconditions.checkState(
                componentContext == null
                        || Na.f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void z0(android.content.Context context) {
        super.z0(context);
        ensureComponentContext();
        injectIfNeeded();
    }
}
