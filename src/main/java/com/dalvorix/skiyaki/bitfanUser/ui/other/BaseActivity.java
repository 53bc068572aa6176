/*
 * inject passes this activity as a TopActivity to injectTopActivity on h()'s result cast to
 * TopActivityComponent. Both casts must hold for injection to run.
 */
package com.dalvorix.skiyaki.bitfanUser.ui.other;

import app.ui.HiltScreenActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of TopActivity: injects its members once a context is available, through the activity
 * component's {@link TopActivityComponent}.
 */
public abstract class BaseActivity extends HiltScreenActivity {

  public BaseActivity() {
    super();
  }

  @Override
  protected void inject() {
    ((TopActivityComponent) h()).injectTopActivity((TopActivity) UnsafeCasts.unsafeCast(this));
  }
}
