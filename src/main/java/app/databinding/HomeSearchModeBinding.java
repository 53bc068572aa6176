/*
 * Binds the search overlay: the list and then the no-data text are looked up, and the included
 * root itself serves as the overlay layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;

/** View binding of the home page's owner search overlay (layout home_search_mode, included in fragment_home). */
public final class HomeSearchModeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout searchOwnerModeLayout;
    public final RecyclerView searchModeOwnerList;
    public final TextView searchModeNoDataText;

    private HomeSearchModeBinding(ConstraintLayout rootView, RecyclerView searchModeOwnerList, TextView searchModeNoDataText) {
        this.rootView = rootView;
        // searchOwnerModeLayout is the root view rather than a child, so both fields refer to the
        // same ConstraintLayout.
        this.searchOwnerModeLayout = rootView;
        this.searchModeOwnerList = searchModeOwnerList;
        this.searchModeNoDataText = searchModeNoDataText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeSearchModeBinding bind(View rootView) {
        // id holds the last id tried, so the exception names whichever view was absent; a null
        // list stops before the text is looked up.
        int id = R.id.searchModeOwnerList;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = R.id.searchModeNoDataText;
            TextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData != null) {
                // rootView must be a ConstraintLayout, or this cast throws.
                return new HomeSearchModeBinding((ConstraintLayout) rootView, list, noData);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
