/*
 * Holds the five required child views of a counter row so callers read fields instead of searching
 * the view tree. inflate builds LayoutIds.counterRow and passes the new root to bind. bind
 * resolves each id under that root and throws a NullPointerException naming the first id it cannot
 * find. getRoot returns the same root that was given to bind.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * [ROLE] 카운터 아이템 뷰 바인딩.
 */
public final class CounterRowBinding implements ViewBinding {

    /**
     * Same object as the view passed to bind, narrowed to ConstraintLayout. bind throws
     * ClassCastException if the root has any other type.
     */
    private final ConstraintLayout rootView;
    public final TextView  labelView;
    public final TextView  valueView;
    public final TextView  unitView;
    public final ImageView iconView;
    public final TextView  countView;

    private CounterRowBinding(
            ConstraintLayout rootView,
            TextView labelView,
            TextView valueView,
            TextView unitView,
            ImageView iconView,
            TextView countView
    ) {
        this.rootView  = rootView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.unitView  = unitView;
        this.iconView  = iconView;
        this.countView = countView;
    }

    /**
     * Looks up the label, value, caption, menu icon and count ids in that order, and the first
     * null stops the method before later ids are searched. ViewBindings.findChildViewById is
     * generic, so assigning its result to TextView or ImageView throws ClassCastException if the
     * matching view has another class. UserRowBinding also uses labelId, valueId, captionId,
     * menuIconId and countId, so changing one of them in ResourceIds affects both bindings.
     */
    public static CounterRowBinding bind(View rootView) {
        // One variable is reused for every lookup, so npe always receives the id that was just
        // checked.
        int id;

        id = ResourceIds.labelId;
        TextView labelView = ViewBindings.findChildViewById(rootView, id);
        if (labelView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.valueId;
        TextView valueView = ViewBindings.findChildViewById(rootView, id);
        if (valueView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.captionId;
        TextView unitView = ViewBindings.findChildViewById(rootView, id);
        if (unitView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.menuIconId;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.countId;
        TextView countView = ViewBindings.findChildViewById(rootView, id);
        if (countView == null) {
            throw npe(rootView, id);
        }

        return new CounterRowBinding(
                (ConstraintLayout) rootView,
                labelView,
                valueView,
                unitView,
                iconView,
                countView
        );
    }

    /**
     * The layout is always inflated with attach set to false, and the view is added afterwards.
     * With attach set to true, inflate would return parent rather than the row, and bind would
     * search the wrong view. parent still lets the inflater build layout params. If attachToParent
     * is true, parent must not be null or addView throws.
     */
    public static CounterRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.counterRow;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the exception rather than throwing it, so callers write "throw npe(...)".
     * getResourceName turns the numeric id into a readable resource name for the message. It
     * throws Resources.NotFoundException if the id is unknown.
     */
    private static NullPointerException npe(View root, int viewId) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}
