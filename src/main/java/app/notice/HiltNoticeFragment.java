/*
 * Base fragment that wires Hilt into a NoticeTabsFragment. It wraps the fragment's base context
 * once, on first need, and hands out that wrapper from w(). It builds the component manager lazily
 * under double-checked locking and delegates h() to it. Both y0 and z0 set up the context wrapper
 * and then run member injection, which a flag keeps to one run per instance. Injection needs h()
 * to return a NoticeDetailFragmentInjector and needs this object to be a NoticeTabsFragment.
 */
package app.notice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a0_2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import ya.i_2;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeTabsFragment;

public abstract class HiltNoticeFragment extends i_2 implements Qa.c_2 {

    /**
     * Volatile so the unlocked first check in componentManager() sees a fully assigned reference
     * without taking componentLock.
     */
    private volatile Na.f_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so injection runs at most once per instance, even when y0 and z0 both
     * run.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, w() keeps
     * returning the cached wrapper even after super.w() turns null.
     */
    private boolean isContextInjected;

    /**
     * Does its work only while contextWrapper is null, so later calls keep the wrapper built
     * around the first base context.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = Na.f_2.b(super.w(), this);
            isContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.w());
        }
    }

    @Override
    public LayoutInflater L0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.L0(savedInstanceState);
        // Returns a clone of the parent's inflater bound to the context from Na.f_2.c, so views
        // inflated through it use that context.
        return inflater.cloneInContext(Na.f_2.c(inflater, this));
    }

    @Override
    public final Object h() { return componentManager().h(); }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public final Na.f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory, called at most once, under componentLock.
     */
    protected Na.f_2 createComponentManager() {
        return new Na.f_2(this);
    }

    // Member injection runs only once, on the first attach.
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the injector runs, so if injection throws it is not tried
            // again.
            injected = true;
            // Precondition: h() must return a NoticeDetailFragmentInjector and this object must be
            // a NoticeTabsFragment; otherwise the cast throws ClassCastException.
            NoticeDetailFragmentInjector injector = (NoticeDetailFragmentInjector) h();
            NoticeTabsFragment self = (NoticeTabsFragment) UnsafeCasts.unsafeCast(this);
            injector.injectDetailComponent(self);
        }
    }

    @Override
    public a0_2.c_2 r() {
        return Ma.a_2.b(this, super.r());
    }

    // Returns the wrapped context once the fragment has a base context.
    @Override
    public Context w() {
        // Returns null when there is no base context and the flag read at setup was false, or
        // setup has not run yet.
        if (super.w() == null && !isContextInjected) return null;
        initializeContext();
        return contextWrapper;
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);
        ContextWrapper cw = contextWrapper;
        // Valid on the first call (no wrapper yet) or when Na.f_2.d of the existing wrapper is
        // this same Activity instance, compared by identity.
        boolean valid = cw == null || Na.f_2.d(cw) == activity;
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The check comes before initializeContext, so it compares against a wrapper from an
        // earlier call rather than one built just now.
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void z0(Context context) {
        // Same steps as y0 but without the same-context check.
        super.z0(context);
        initializeContext();
        injectIfNeeded();
    }
}
