/*
 * Binds a layout made of three item views, left, right and center. Each item is bound as a
 * ProfileHeaderBinding, so every item must hold that layout's full set of children.
 */
package app.binding5;

import app.followers.ViewIds;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripleItemBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;
   public final ProfileHeaderBinding leftItem;
   public final ProfileHeaderBinding rightItem;
   public final ProfileHeaderBinding centerItem;

   private TripleItemBinding(ConstraintLayout rootLayout, ProfileHeaderBinding leftItem, ProfileHeaderBinding rightItem, ProfileHeaderBinding centerItem) {
      this.rootLayout = rootLayout;
      this.leftItem = leftItem;
      this.rightItem = rightItem;
      this.centerItem = centerItem;
   }

   public static TripleItemBinding bind(View rootView) {
      int id = ViewIds.leftItem;
      // Each item is bound right after it is found, so a failure inside an item throws from
      // ProfileHeaderBinding before the next item is looked up.
      View leftBinder = ViewBindings.findChildViewById(rootView, id);
      if (leftBinder != null) {
         ProfileHeaderBinding leftBinding = ProfileHeaderBinding.bind(leftBinder);
         id = ViewIds.rightItem;
         View rightBinder = ViewBindings.findChildViewById(rootView, id);
         if (rightBinder != null) {
            ProfileHeaderBinding rightBinding = ProfileHeaderBinding.bind(rightBinder);
            id = ViewIds.centerItem;
            View centerBinder = ViewBindings.findChildViewById(rootView, id);
            if (centerBinder != null) {
               ProfileHeaderBinding centerBinding = ProfileHeaderBinding.bind(centerBinder);
               // The outer root must be a ConstraintLayout for this cast.
               return new TripleItemBinding((ConstraintLayout)rootView, leftBinding, rightBinding, centerBinding);
            }
         }
      }

      // Only a missing item view reaches here; missing children inside an item are reported by
      // ProfileHeaderBinding instead.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
