/*
 * Binds a list layout whose root is a ConstraintLayout holding an MRecyclerView and a TextView.
 * inflate builds LayoutIds.recyclerList and passes it to bind. bind finds the recycler view, then
 * the text, and throws naming the first one it could not find.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.res.Ids;
import app.common.res.LayoutIds;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
    /**
     * Holds the TextView found under Ids.emptyText, looked up only after the recycler view was
     * found.
     */
    public final TextView emptyText;
    /**
     * Holds the view under Ids.recyclerView, which must be an MRecyclerView or its subclass for
     * the cast to pass.
     */
    public final MRecyclerView recyclerView;
    private final ConstraintLayout root;

    private RecyclerListBinding(ConstraintLayout constraintLayout, MRecyclerView mRecyclerView, TextView textView) {
        this.root = constraintLayout;
        this.recyclerView = mRecyclerView;
        this.emptyText = textView;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static RecyclerListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params here; attachment happens below when z is true.
        View inflate = layoutInflater.inflate(LayoutIds.recyclerList, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RecyclerListBinding bind(View view) {
        int viewId = Ids.recyclerView;
        MRecyclerView mRecyclerView = (MRecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (mRecyclerView != null) {
            // Reassigned before the second lookup so the shared throw reports Ids.emptyText when
            // only the text view is missing.
            viewId = Ids.emptyText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView != null) {
                return new RecyclerListBinding((ConstraintLayout) view, mRecyclerView, textView);
            }
        }
        // Covers both lookups. Example: the recycler view is present but the text is not, so
        // viewId already equals Ids.emptyText and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
