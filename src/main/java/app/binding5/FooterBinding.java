/*
 * Binds a footer layout holding a title and a list; bind throws if either child is missing.
 */
package app.binding5;

import app.followers.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterBinding implements ViewBinding {
   /**
    * Not a separate child: bind passes the root view itself for this field, so it is the same
    * object as getRoot().
    */
   public final ConstraintLayout bottomLayout;
   public final RecyclerView listView;
   private final ConstraintLayout rootLayout;
   public final TextView titleText;

   private FooterBinding(ConstraintLayout rootLayout, TextView titleText, RecyclerView listView, ConstraintLayout bottomLayout) {
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.listView = listView;
      this.bottomLayout = bottomLayout;
   }

   public static FooterBinding bind(View rootView) {
      // id is updated before each lookup, so the exception names whichever view was not found.
      int id = ViewIds.footerTitle;
      TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
         id = ViewIds.footerList;
         RecyclerView listView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
         if (listView != null) {
            // Requires the root to be a ConstraintLayout; any other root type causes a
            // ClassCastException here.
            return new FooterBinding((ConstraintLayout)rootView, titleText, listView, (ConstraintLayout)rootView);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
