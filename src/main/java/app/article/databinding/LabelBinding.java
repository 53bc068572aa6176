/*
 * Binds a layout whose root is a ConstraintLayout containing one TextView. inflate builds
 * LayoutIds.label and passes it to bind. bind finds the text view and wraps it with the root, or
 * throws naming the missing ID.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.res.Ids;
import app.common.res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelBinding implements ViewBinding {
    /**
     * Holds the TextView found under Ids.captionText, not an ID named labelText.
     */
    public final TextView labelText;
    private final ConstraintLayout root;

    private LabelBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.labelText = textView;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static LabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so the parent only provides layout params; it is added to
        // viewGroup below only when z is true.
        View inflate = layoutInflater.inflate(LayoutIds.label, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LabelBinding bind(View view) {
        int viewId = Ids.captionText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            // The root is cast only after the child is found; a root of another type throws
            // ClassCastException here.
            return new LabelBinding((ConstraintLayout) view, textView);
        }
        // Reached when Ids.captionText is not found; the message appends its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
