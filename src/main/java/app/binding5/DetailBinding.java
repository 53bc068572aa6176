/*
 * Binds a detail layout: bind looks up four required child views under the given root and wraps
 * them together with the root, throwing if any is absent.
 */
package app.binding5;

import app.followers.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class DetailBinding implements ViewBinding {
   public final ConstraintLayout contentLayout;
   private final ConstraintLayout rootLayout;
   public final TextView subtitleText;
   public final TextView titleText;
   public final UrlImageView avatar;

   private DetailBinding(ConstraintLayout rootLayout, TextView titleText, UrlImageView avatar, TextView subtitleText, ConstraintLayout contentLayout) {
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.avatar = avatar;
      this.subtitleText = subtitleText;
      this.contentLayout = contentLayout;
   }

   public static DetailBinding bind(View rootView) {
      // id always holds the id of the view looked up last, so when a lookup fails the exception
      // below names that exact view.
      int id = ViewIds.detailTitle;
      TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
         id = ViewIds.detailAvatar;
         UrlImageView avatar = (UrlImageView)ViewBindings.findChildViewById(rootView, id);
         if (avatar != null) {
            id = ViewIds.subtitleText;
            TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
               id = ViewIds.detailContent;
               ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
               if (contentLayout != null) {
                  // The root itself must be a ConstraintLayout, or this cast throws
                  // ClassCastException.
                  return new DetailBinding((ConstraintLayout)rootView, titleText, avatar, subtitleText, contentLayout);
               }
            }
         }
      }

      // Reached only when one of the lookups returned null; the resource name of the failing id
      // goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
