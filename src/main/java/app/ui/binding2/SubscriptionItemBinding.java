/*
 * Binds the membership card layout, whose root is a MaterialCardView rather than a LinearLayout.
 * The root holds a card image, a title, a user image, a badge, a count and a duration text.
 * inflate passes the root to bind, which finds the six children by ID in order and throws a
 * NullPointerException naming the first absent one. The root itself is not looked up; it is stored
 * twice, as rootView and as subscriptionCard.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import com.google.android.material.card.MaterialCardView;

/** View binding of subscription_item.xml: the membership card the complete screen shows. */
public final class SubscriptionItemBinding implements ViewBinding {
    /**
     * Both getRoot and subscriptionCard return this same card object.
     */
    @NonNull private final MaterialCardView rootView;
    /**
     * This field is never looked up by ID. The constructor sets it to rootView, so it is always
     * the very card that getRoot returns.
     */
    @NonNull public final MaterialCardView subscriptionCard;
    @NonNull public final UrlImageView cardImage;
    @NonNull public final TextView titleText;
    @NonNull public final UrlImageView userImage;
    @NonNull public final TextView badgeText;
    @NonNull public final TextView countText;
    @NonNull public final TextView durationText;

    private SubscriptionItemBinding(@NonNull MaterialCardView rootView, @NonNull UrlImageView cardImage,
            @NonNull TextView titleText, @NonNull UrlImageView userImage, @NonNull TextView badgeText,
            @NonNull TextView countText, @NonNull TextView durationText) {
        this.rootView = rootView;
        // Aliasing the root here means card-level changes made through subscriptionCard apply to
        // the root view itself.
        this.subscriptionCard = rootView;
        this.cardImage = cardImage;
        this.titleText = titleText;
        this.userImage = userImage;
        this.badgeText = badgeText;
        this.countText = countText;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the card only. Attaching happens once below on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.subscription_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cardImage and userImage must both be UrlImageView or subclasses, or their
            // assignments throw ClassCastException.
            UrlImageView cardImage = ViewBindings.findChildViewById(rootView, id = R.id.card_image);
            if (cardImage == null) break missingId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id = R.id.title_text);
            if (titleText == null) break missingId;
            UrlImageView userImage = ViewBindings.findChildViewById(rootView, id = R.id.user_image);
            if (userImage == null) break missingId;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id = R.id.badge_text);
            if (badgeText == null) break missingId;
            TextView countText = ViewBindings.findChildViewById(rootView, id = R.id.count_text);
            if (countText == null) break missingId;
            TextView durationText = ViewBindings.findChildViewById(rootView, id = R.id.duration_text);
            if (durationText == null) break missingId;
            // The root is cast without a check, so bind works only on a MaterialCardView or
            // subclass. Given a LinearLayout, bind throws ClassCastException even when all six
            // children exist.
            return new SubscriptionItemBinding((MaterialCardView) rootView, cardImage, titleText, userImage, badgeText,
                    countText, durationText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
