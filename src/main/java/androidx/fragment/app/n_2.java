/*
 * Gives Fragment's context, layout inflater, both attach callbacks and default view model factory
 * a second, coded entry point each. Each readable override calls its coded method, and the coded
 * method calls Fragment's own implementation. So a subclass that overrides a coded method changes
 * what every caller of the readable one gets, Fragment included. Y1 and t0 are final pass-throughs
 * that subclasses cannot change.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment under the coded name the Hilt fragment bases extend, with Fragment's members under the
 * coded names they override and call: w() is getContext, L0 onGetLayoutInflater, y0 and z0 the two
 * onAttach forms, r() the default view model factory. Fragment's own calls go through them, so an
 * override of a coded member takes effect as the readable one would.
 */
public class n_2 extends Fragment {

    public n_2() {
        super();
    }

    public n_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * An override of w, L0, y0, z0 or r must reach Fragment's result through super (super.w() and
     * so on). Calling the readable method there would come back into the override without end.
     */
    public Context w() {
        return super.getContext();
    }

    @Override
    public Context getContext() {
        return w();
    }

    public LayoutInflater L0(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return L0(savedInstanceState);
    }

    @SuppressWarnings("deprecation")
    public void y0(Activity activity) {
        super.onAttach(activity);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        y0(activity);
    }

    public void z0(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Context context) {
        z0(context);
    }

    /** requireActivity under the coded name that the owner pages call. */
    public final FragmentActivity Y1() {
        return requireActivity();
    }

    /** isVisible (added, not hidden, its view shown) under the coded name that the owner top page reads. */
    public final boolean t0() {
        return isVisible();
    }

    public ViewModelProvider.Factory r() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r();
    }
}
