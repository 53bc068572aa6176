/*
 * Binds the home layout's views to typed fields. inflate creates the view tree and hands it to
 * bind, which looks up each required id, fails on the first absent one, and casts the rest to
 * their field types. The nested search overlay is bound by passing its view to
 * HomeSearchModeBinding.bind, so both bindings share one tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;

/** View binding of the home tab's page (layout fragment_home): the followed owners' list and the owner search. */
public final class FragmentHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View header;
    public final View systemNoticeLayout;
    public final TextView systemNoticeText;
    public final EditText searchEditText;
    public final View deleteKeywordButton;
    public final View cancelButton;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView homeInfoRecyclerView;
    public final HomeSearchModeBinding searchModeBinding;

    private FragmentHomeBinding(ConstraintLayout rootView, View header, View systemNoticeLayout, TextView systemNoticeText,
            EditText searchEditText, View deleteKeywordButton, View cancelButton, SwipeRefreshLayout swipeRefreshLayout,
            RecyclerView homeInfoRecyclerView, HomeSearchModeBinding searchModeBinding) {
        this.rootView = rootView;
        this.header = header;
        this.systemNoticeLayout = systemNoticeLayout;
        this.systemNoticeText = systemNoticeText;
        this.searchEditText = searchEditText;
        this.deleteKeywordButton = deleteKeywordButton;
        this.cancelButton = cancelButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.homeInfoRecyclerView = homeInfoRecyclerView;
        this.searchModeBinding = searchModeBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false, so the layout root itself comes back, then
        // added to the parent by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // The order of ids must match the indexes the constructor call reads below; inserting an
        // id shifts every later index.
        int[] ids = {R.id.header, R.id.systemNoticeLayout, R.id.systemNoticeText, R.id.searchEditText,
                R.id.deleteKeywordButton, R.id.cancelButton, R.id.swipeRefreshLayout, R.id.homeInfoRecyclerView,
                R.id.searchModeBinding};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first absent view and names its resource id; the views found before it
            // are discarded.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The casts assume the layout's view types, so a view of another type throws
        // ClassCastException here rather than at first use.
        return new FragmentHomeBinding((ConstraintLayout) rootView, views[0], views[1], (TextView) views[2],
                (EditText) views[3], views[4], views[5], (SwipeRefreshLayout) views[6], (RecyclerView) views[7],
                HomeSearchModeBinding.bind(views[8]));
    }
}
