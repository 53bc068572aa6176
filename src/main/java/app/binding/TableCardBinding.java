/*
 * Binds a card layout containing a linear list and a table to typed fields. There is no inflate
 * method, so bind only works on a root already created elsewhere, which must be a
 * ConstraintLayout. bind requires four descendants by id and throws, naming the first one that is
 * missing, rather than return an incomplete binding.
 */
package app.binding;

import app.groupchat.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TableLayout tableLayout;

    /**
     * The constructor is private, so instances come only from bind after all four lookups succeed.
     */
    private TableCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout listLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialCardView cardView,
            @NonNull TableLayout tableLayout
    ) {
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.tableLayout = tableLayout;
    }

    /**
     * Views are checked in order: listLayout, contentLayout, the card and then the table. Only the
     * first one missing is named. The root is cast to ConstraintLayout only after all four are
     * found, so a wrong root type surfaces as ClassCastException after the lookups.
     */
    @NonNull
    public static TableCardBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = ViewIds.listLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The card field is filled from the view with id ViewIds.tableCard.
            id = ViewIds.tableCard;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.tableLayout;
            TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            return new TableCardBinding((ConstraintLayout) rootView, listLayout, contentLayout,
                    cardView, tableLayout);
        }
        // This line is reached only by a break out of the block above, with id holding the missing
        // view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
