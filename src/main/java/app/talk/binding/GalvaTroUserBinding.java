/*
 * Binds a user item layout by finding five required children, four TextViews and a UrlImageView,
 * under a ConstraintLayout root. Callers pass the inflated view to bind, read the public final
 * fields, and use getRoot to get the same view back; a missing child makes bind throw instead of
 * returning a partial binding.
 */
package app.talk.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.galvatro.GalvaTroViewIds;

public final class GalvaTroUserBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final UrlImageView thumbnailImage;

    @NonNull
    public final TextView countText;

    /**
     * Called only from bind, after each child lookup has returned non-null.
     */
    private GalvaTroUserBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView dateText,
            @NonNull UrlImageView thumbnailImage, @NonNull TextView countText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.thumbnailImage = thumbnailImage;
        this.countText = countText;
    }

    /**
     * Lookups go titleText, subtitleText, dateText, thumbnailImage, countText; because i is
     * updated before each one, it names whichever failed first, for example dateText when the
     * layout has both title views but no date view.
     */
    public static GalvaTroUserBinding bind(View view) {
        int i = GalvaTroViewIds.titleText;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            i = GalvaTroViewIds.subtitleText;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (subtitleText != null) {
                i = GalvaTroViewIds.dateText;
                TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (dateText != null) {
                    i = GalvaTroViewIds.thumbnailImage;
                    UrlImageView thumbnailImage = (UrlImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (thumbnailImage != null) {
                        i = GalvaTroViewIds.countText;
                        TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (countText != null) {
                            // Casting view to ConstraintLayout makes the root's type a requirement
                            // too, not only the children.
                            return new GalvaTroUserBinding((ConstraintLayout) view, titleText,
                                    subtitleText, dateText, thumbnailImage, countText);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name of i is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
