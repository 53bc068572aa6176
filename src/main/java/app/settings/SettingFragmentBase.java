/*
 * Base fragment that joins a settings fragment to a generated dependency component. It lazily
 * creates a context wrapper bound to the fragment and hands it out through getContext and the
 * layout inflater. On attach it performs a one-time injection through the component. The component
 * manager is created on first use under double-checked locking and is shared by generatedComponent
 * and injection.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a0_2;

import app.ui.AppBaseFragment;

import component.FragmentComponentManager;
import component.GeneratedComponentHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import viewmodel.DefaultViewModelFactories;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingLanguageFragment;

public abstract class SettingFragmentBase extends AppBaseFragment implements GeneratedComponentHolder {
   /**
    * Set from FragmentGetContextFix when the wrapper is created; when true, getContext returns the
    * wrapper even without a base context.
    */
   private boolean contextNeedsCheck;
   /**
    * Marked volatile so that the double-checked lock in getComponentManager publishes a fully
    * built manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private ContextWrapper contextWrapper;
   private boolean injected = false;

   private void initContextWrapper() {
      // Created once and reused on later attaches; onAttach(Activity) checks that reused wrapper
      // against the new activity.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextNeedsCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public SettingFragmentBase() {
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectOnce() {
      if (!this.injected) {
         // The flag is set before the component call, so repeated attaches bind the panel only
         // once.
         this.injected = true;
         SettingPanelCallback panelHolder = (SettingPanelCallback) generatedComponent();
         panelHolder.bindPanel((SettingLanguageFragment) UnsafeCasts.unsafeCast(this));

      }
   }

   @Override
   public a0_2.c_2 getDefaultViewModelProviderFactory() {
      return a0_2.c_2.of(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()));
   }

   @Override
   public Context getContext() {
      // Before the wrapper exists the flag is still false, so a fragment without a base context
      // reports null.
      if (super.getContext() == null && !this.contextNeedsCheck) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // A wrapper left from an earlier attach must resolve to the same activity; otherwise
      // checkArgument rejects it.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkArgument(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.injectOnce();
   }
}
