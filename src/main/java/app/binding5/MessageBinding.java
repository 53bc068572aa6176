/*
 * Binds a layout whose only required child is a message text view, wrapped together with its
 * ConstraintLayout root.
 */
package app.binding5;

import app.followers.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;
   public final TextView messageText;

   private MessageBinding(ConstraintLayout rootLayout, TextView messageText) {
      this.rootLayout = rootLayout;
      this.messageText = messageText;
   }

   public static MessageBinding bind(View rootView) {
      int id = ViewIds.messageText;
      TextView messageText = (TextView)ViewBindings.findChildViewById(rootView, id);
      // A missing message view is reported by its resource name instead of leaving a null field.
      if (messageText == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The root must be a ConstraintLayout; any other type fails this cast.
         return new MessageBinding((ConstraintLayout)rootView, messageText);
      }
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
