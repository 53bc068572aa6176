/*
 * Gives settings fragments the HiltComponentFragment plumbing and supplies its injection step,
 * which hands this fragment to the component's bindPanel.
 */
package settings;

import app.settings.SettingPanelCallback;
import app.ui.HiltComponentFragment;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingLanguageFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that gives a fragment its own component, wraps its context and injects its members
 * the first time it is attached (the plumbing of {@link HiltComponentFragment}).
 */
public abstract class BaseSettingFragment extends HiltComponentFragment {

  /**
   * True once a view of this fragment has been created, so a subclass that keeps its binding can
   * hand back the same root when its view is created again (coming back from the back stack).
   */
  protected boolean ensureContextWrapper() {
    return isViewCreated();
  }

  /**
   * Both casts are checked only at run time: the component must implement SettingPanelCallback and
   * this fragment must be a SettingLanguageFragment, or a ClassCastException is thrown.
   */
  @Override
  protected void inject() {
    ((SettingPanelCallback) generatedComponent())
        .bindPanel((SettingLanguageFragment) UnsafeCasts.unsafeCast(this));
  }
}
