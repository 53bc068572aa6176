/*
 * Binds the header item layout to typed fields for its divider, two text views, icon image and
 * create image. inflate() builds the view tree and hands the root to bind(). bind() looks up the
 * five children by id in order and throws on the first one that is absent. The root is never
 * searched for by id: it is cast and stored both as the binding root and as headerTableLayout.
 * Only the three-argument inflate exists, so every caller states a parent and an attach flag.
 */
package app.binding;

import app.groupchat.LayoutIds;
import app.groupchat.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerItemDivider;

    @NonNull
    public final TextView titleItemTitleText;

    @NonNull
    public final TextView headerTableTitleText;

    @NonNull
    public final UrlImageView headerTableIconImage;

    @NonNull
    public final ConstraintLayout headerTableLayout;

    @NonNull
    public final ImageView headerTableCreateImage;

    private ItemHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerItemDivider,
            @NonNull TextView titleItemTitleText,
            @NonNull TextView headerTableTitleText,
            @NonNull UrlImageView headerTableIconImage,
            @NonNull ConstraintLayout headerTableLayout,
            @NonNull ImageView headerTableCreateImage) {
        this.rootView = rootView;
        this.dividerItemDivider = dividerItemDivider;
        this.titleItemTitleText = titleItemTitleText;
        this.headerTableTitleText = headerTableTitleText;
        this.headerTableIconImage = headerTableIconImage;
        this.headerTableLayout = headerTableLayout;
        this.headerTableCreateImage = headerTableCreateImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding whose root may or may not be attached, depending on attachToParent. The
     * layout is always inflated detached first.
     */
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. Passing parent with false still lets parent
        // supply layout parameters for the root, and the root is attached below only when asked.
        View root = inflater.inflate(LayoutIds.item_header, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.divider_item_divider;
            View dividerItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (dividerItemDivider == null) {
                break missingId;
            }

            id = ViewIds.title_item_title_text;
            TextView titleItemTitleText = ViewBindings.findChildViewById(rootView, id);
            if (titleItemTitleText == null) {
                break missingId;
            }

            id = ViewIds.header_table_title_text;
            TextView headerTableTitleText = ViewBindings.findChildViewById(rootView, id);
            if (headerTableTitleText == null) {
                break missingId;
            }

            id = ViewIds.header_table_icon_image;
            UrlImageView headerTableIconImage = ViewBindings.findChildViewById(rootView, id);
            if (headerTableIconImage == null) {
                break missingId;
            }

            // headerTableLayout is the root itself, so getRoot() and this field return the same
            // object. This cast throws ClassCastException for a root of any other class, before
            // the last child is even checked.
            ConstraintLayout headerTableLayout = (ConstraintLayout) rootView;

            id = ViewIds.header_table_create_image;
            // If a view under this id is not an ImageView, the implicit cast throws
            // ClassCastException rather than the missing-view exception.
            ImageView headerTableCreateImage = ViewBindings.findChildViewById(rootView, id);
            if (headerTableCreateImage == null) {
                break missingId;
            }

            return new ItemHeaderBinding((ConstraintLayout) rootView, dividerItemDivider, titleItemTitleText, headerTableTitleText, headerTableIconImage, headerTableLayout, headerTableCreateImage);
        }
        // This is reached only when a lookup broke out of the block. id then names the first
        // child, in the order above, that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
