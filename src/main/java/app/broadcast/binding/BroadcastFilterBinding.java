/*
 * Binds a filter layout rooted in a CoordinatorLayout. bind finds twelve child views by id, three
 * of them RadioButtons, and keeps each in a public final field; inflate builds the view tree and
 * passes it to bind. A missing id stops binding with a NullPointerException naming that id, so a
 * caller either gets every field set or no binding at all.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;

public final class BroadcastFilterBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final ImageView iconView;

    public final View separatorView;

    /**
     * Found with the containerLayout id, the same id that the detail and list bindings use for
     * their own layouts.
     */
    public final ConstraintLayout allLayout;

    /**
     * Field names and ids pair up differently: allButton holds firstOptionButton, while the first
     * option's layout and text go to liveLayout and liveLabelView.
     */
    public final RadioButton allButton;

    public final ConstraintLayout liveLayout;

    public final TextView liveLabelView;

    /**
     * liveButton holds secondOptionButton and replayButton holds thirdOptionButton, one option
     * later than the layout and label named alongside each.
     */
    public final RadioButton liveButton;

    public final ConstraintLayout replayLayout;

    public final TextView replayLabelView;

    public final RadioButton replayButton;

    public final ConstraintLayout otherLayout;

    /**
     * No RadioButton is looked up alongside otherLayout and otherLabelView.
     */
    public final TextView otherLabelView;

    /**
     * Only bind calls this, after all twelve lookups have succeeded, so no field is ever null.
     */
    private BroadcastFilterBinding(CoordinatorLayout rootView, ImageView iconView,
            View separatorView, ConstraintLayout allLayout, RadioButton allButton,
            ConstraintLayout liveLayout, TextView liveLabelView, RadioButton liveButton,
            ConstraintLayout replayLayout, TextView replayLabelView, RadioButton replayButton,
            ConstraintLayout otherLayout, TextView otherLabelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.separatorView = separatorView;
        this.allLayout = allLayout;
        this.allButton = allButton;
        this.liveLayout = liveLayout;
        this.liveLabelView = liveLabelView;
        this.liveButton = liveButton;
        this.replayLayout = replayLayout;
        this.replayLabelView = replayLabelView;
        this.replayButton = replayButton;
        this.otherLayout = otherLayout;
        this.otherLabelView = otherLabelView;
    }

    /**
     * Runs the twelve lookups in field order and stops at the first absent id. Later ids are not
     * checked, so a layout missing several views reports only one at a time.
     */
    public static BroadcastFilterBinding bind(View view) {
        // On the first missing view, id holds its id and the block is left.
        int id;
        missingId: {
            id = BroadcastViewIds.iconView;
            // Reuses the iconView id, which BroadcastDetailBinding2 binds to its imageView and
            // BroadcastListBinding to its backgroundView.
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            id = BroadcastViewIds.separatorView;
            View separatorView = ViewBindings.findChildViewById(view, id);
            if (separatorView == null) {
                break missingId;
            }

            id = BroadcastViewIds.containerLayout;
            ConstraintLayout allLayout = ViewBindings.findChildViewById(view, id);
            if (allLayout == null) {
                break missingId;
            }

            id = BroadcastViewIds.firstOptionButton;
            RadioButton allButton = ViewBindings.findChildViewById(view, id);
            if (allButton == null) {
                break missingId;
            }

            id = BroadcastViewIds.firstOptionLayout;
            ConstraintLayout liveLayout = ViewBindings.findChildViewById(view, id);
            if (liveLayout == null) {
                break missingId;
            }

            id = BroadcastViewIds.firstOptionText;
            TextView liveLabelView = ViewBindings.findChildViewById(view, id);
            if (liveLabelView == null) {
                break missingId;
            }

            id = BroadcastViewIds.secondOptionButton;
            RadioButton liveButton = ViewBindings.findChildViewById(view, id);
            if (liveButton == null) {
                break missingId;
            }

            id = BroadcastViewIds.secondOptionLayout;
            ConstraintLayout replayLayout = ViewBindings.findChildViewById(view, id);
            if (replayLayout == null) {
                break missingId;
            }

            id = BroadcastViewIds.secondOptionText;
            TextView replayLabelView = ViewBindings.findChildViewById(view, id);
            if (replayLabelView == null) {
                break missingId;
            }

            id = BroadcastViewIds.thirdOptionButton;
            RadioButton replayButton = ViewBindings.findChildViewById(view, id);
            if (replayButton == null) {
                break missingId;
            }

            id = BroadcastViewIds.thirdOptionLayout;
            ConstraintLayout otherLayout = ViewBindings.findChildViewById(view, id);
            if (otherLayout == null) {
                break missingId;
            }

            id = BroadcastViewIds.thirdOptionText;
            TextView otherLabelView = ViewBindings.findChildViewById(view, id);
            if (otherLabelView == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root passed to bind is a
            // CoordinatorLayout, and it runs only after every child has been found.
            return new BroadcastFilterBinding((CoordinatorLayout) view, iconView, separatorView,
                    allLayout, allButton, liveLayout, liveLabelView, liveButton, replayLayout,
                    replayLabelView, replayButton, otherLayout, otherLabelView);
        }
        // The int id left by the break is turned into its resource name for the message. An id
        // that is not a known resource makes getResourceName throw Resources.NotFoundException
        // instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BroadcastFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent, while the
        // parent, if any, still sets the root's layout params.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastFilter, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
