package app.settings;

import android.content.Context;

import androidx.fragment.app.Fragment;

import di.provider.Preconditions;
import di.provider.ScopedProvider;

public abstract class FragmentContextModule implements ScopedProvider {

   /**
    * Supplies the fragment's context, obtained through viewModels.getContext, after passing
    * it through the provides check.
    */
   public static Context provideContext(FragmentViewModels viewModels, Fragment fragment) {
      Context context = viewModels.getContext(fragment);
      return Preconditions.checkProvidesResult(context);
   }
}
