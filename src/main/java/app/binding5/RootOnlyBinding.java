/*
 * Wraps a layout that has no required children, keeping only its LinearLayout root.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
   private final LinearLayout rootLayout;

   private RootOnlyBinding(LinearLayout rootLayout) {
      this.rootLayout = rootLayout;
   }

   public static RootOnlyBinding bind(View rootView) {
      // Unlike the other bindings, a null root is rejected explicitly here; a root that is not a
      // LinearLayout fails the cast below.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new RootOnlyBinding((LinearLayout)rootView);
      }
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootLayout;
   }
}
