/*
 * inject passes this activity as a TabActivity to onTabActivityAttached on h()'s result cast to
 * TabUiListener. Both casts must hold, so only a TabActivity may extend this class.
 */
package com.dalvorix.skiyaki.bitfanUser.ui.main;

import app.account3.TabUiListener;
import app.ui.HiltScreenActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of TabActivity: injects its members once a context is available, through the activity
 * component's {@link TabUiListener}.
 */
public abstract class MainBaseActivity extends HiltScreenActivity {

  MainBaseActivity() {
    super();
  }

  @Override
  protected void inject() {
    ((TabUiListener) h()).onTabActivityAttached((TabActivity) UnsafeCasts.unsafeCast(this));
  }
}
