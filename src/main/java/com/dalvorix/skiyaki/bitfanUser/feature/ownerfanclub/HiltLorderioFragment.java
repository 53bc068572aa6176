/*
 * Gives LorderioFragment one context wrapper and one injection. Both y0 (taking an Activity) and
 * z0 (taking a Context) call super, then ensureContextWrapper(), then injectIfNeeded(); w() hands
 * out the stored wrapper, and L0 clones the inflater around the result of Na.f_2.c. Injection
 * casts this object to Qa.c_2 and passes the fragment to onLorderioChanged of its h() result.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.article3.LorderioUpdateListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of LorderioFragment: no component manager of its own (OwnerLorderioFragmentBase's serves it); injection
 * goes through the fragment component as LorderioUpdateListener.
 */
public abstract class HiltLorderioFragment extends OwnerLordeRioFragment {

    private ContextWrapper componentContext;
    /**
     * Holds isFragmentGetContextFixDisabled for the context at build time; it stays false until
     * the wrapper exists.
     */
    private boolean contextFixApplied;
    private boolean injected = false;

    /**
     * Builds the wrapper only on first call and keeps it, so a later attach never replaces the
     * context chosen first.
     */
    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = Na.f_2.b(super.w(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.w());
        }
    }

    @Override
    public LayoutInflater L0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.L0(savedInstanceState);
        // cloneInContext returns a new inflater, so the one from super.L0 keeps its own context.
        return layoutInflater.cloneInContext(Na.f_2.c(layoutInflater, this));
    }

    /**
     * Inject the Fragment when the Fragment is attached to the Activity.
     */
    @Override
    protected void injectIfNeeded() {
        // The flag is set before the call, so repeated attach callbacks never inject twice.
        if (!injected) {
            injected = true;
            ((LorderioUpdateListener) ((Qa.c_2) UnsafeCasts.unsafeCast(this)).h()).onLorderioChanged((LorderioFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context w() {
        // Returns null while no base context exists and the fix flag is unset, instead of wrapping
        // a null context.
        if (super.w() == null && !contextFixApplied) {
            // When super.w() is null before any wrapper exists, the flag is still false, so null
            // comes back and nothing is built.
            return null;
        }

        // With the flag true, the stored wrapper is returned even after super.w() becomes null.
        ensureContextWrapper();

        return componentContext;
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);
        // Fails when attached again to an activity other than the one the existing wrapper was
        // built from.
        Preconditions.checkState(
                componentContext == null || Na.f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper is built after the check, so a first call passes it while the field is still
        // null.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void z0(Context context) {
        super.z0(context);
        // Runs the same steps as the other attach overload; the injected flag limits injection to
        // one call.
        ensureContextWrapper();
        injectIfNeeded();
    }
}
