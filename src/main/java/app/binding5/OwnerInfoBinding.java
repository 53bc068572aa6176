/*
 * Binds an owner info layout: bind checks a title, a subtitle, a content container and a photo
 * view in that order, and wraps them with the root, throwing on the first one missing.
 */
package app.binding5;

import app.followers.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class OwnerInfoBinding implements ViewBinding {
   public final ConstraintLayout contentLayout;
   public final UrlImageView photoView;
   private final ConstraintLayout rootLayout;
   public final TextView subtitleText;
   public final TextView titleText;

   private OwnerInfoBinding(ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ConstraintLayout contentLayout, UrlImageView photoView) {
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.contentLayout = contentLayout;
      this.photoView = photoView;
   }

   public static OwnerInfoBinding bind(View rootView) {
      // Each lookup sets id first, so the exception below reports the first view found missing;
      // with the title present but no subtitle, for example, it names ViewIds.subtitleText.
      int id = ViewIds.ownerTitle;
      TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
         id = ViewIds.subtitleText;
         TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (subtitleText != null) {
            id = ViewIds.ownerContent;
            ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
               id = ViewIds.ownerPhoto;
               UrlImageView photoView = (UrlImageView)ViewBindings.findChildViewById(rootView, id);
               if (photoView != null) {
                  // A root that is not a ConstraintLayout makes this cast throw
                  // ClassCastException.
                  return new OwnerInfoBinding((ConstraintLayout)rootView, titleText, subtitleText, contentLayout, photoView);
               }
            }
         }
      }

      // Reached only through a failed lookup, since each successful bind returns above.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
