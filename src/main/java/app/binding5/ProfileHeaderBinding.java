/*
 * Binds a profile header layout with two image views, a container, two guidelines and a caption,
 * all of them required. bind checks them in a fixed order and stops at the first one missing,
 * throwing an exception that names it. TripleItemBinding uses this class for each of its three
 * items.
 */
package app.binding5;

import app.followers.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class ProfileHeaderBinding implements ViewBinding {
   public final UrlImageView avatarImage;
   /**
    * Guidelines are bound like any other child, so a layout without them fails to bind.
    */
   public final Guideline bottomGuideline;
   public final TextView captionText;
   public final ConstraintLayout containerLayout;
   public final UrlImageView photoImage;
   private final ConstraintLayout rootLayout;
   public final Guideline topGuideline;

   private ProfileHeaderBinding(ConstraintLayout rootLayout, UrlImageView avatarImage, ConstraintLayout containerLayout, UrlImageView photoImage, Guideline topGuideline, Guideline bottomGuideline, TextView captionText) {
      this.rootLayout = rootLayout;
      this.avatarImage = avatarImage;
      this.containerLayout = containerLayout;
      this.photoImage = photoImage;
      this.topGuideline = topGuideline;
      this.bottomGuideline = bottomGuideline;
      this.captionText = captionText;
   }

   public static ProfileHeaderBinding bind(View rootView) {
      // Lookups run in this order: avatar, container, photo, top guideline, bottom guideline,
      // caption. id always holds the id of the most recent lookup.
      int id = ViewIds.profileAvatar;
      UrlImageView avatarImage = (UrlImageView)ViewBindings.findChildViewById(rootView, id);
      if (avatarImage != null) {
         id = ViewIds.profileContainer;
         ConstraintLayout containerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
         if (containerLayout != null) {
            id = ViewIds.profilePhoto;
            UrlImageView photoImage = (UrlImageView)ViewBindings.findChildViewById(rootView, id);
            if (photoImage != null) {
               id = ViewIds.topGuideline;
               Guideline topGuideline = (Guideline)ViewBindings.findChildViewById(rootView, id);
               if (topGuideline != null) {
                  id = ViewIds.bottomGuideline;
                  Guideline bottomGuideline = (Guideline)ViewBindings.findChildViewById(rootView, id);
                  if (bottomGuideline != null) {
                     id = ViewIds.profileCaption;
                     TextView captionText = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (captionText != null) {
                        // The root view is cast to ConstraintLayout, so bind fails with
                        // ClassCastException for any other root type.
                        return new ProfileHeaderBinding((ConstraintLayout)rootView, avatarImage, containerLayout, photoImage, topGuideline, bottomGuideline, captionText);
                     }
                  }
               }
            }
         }
      }

      // When bind is reached from TripleItemBinding, this message names a child of one item view,
      // not of the outer root.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
