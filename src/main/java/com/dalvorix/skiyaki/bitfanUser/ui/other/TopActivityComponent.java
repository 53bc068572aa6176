/*
 * The single method through which BaseActivity.inject hands over the TopActivity to be injected.
 */
package com.dalvorix.skiyaki.bitfanUser.ui.other;

/** What TopActivity's Hilt base (BaseActivity) casts its activity graph to (Hilt's TopActivity_GeneratedInjector). */
public interface TopActivityComponent {
    void injectTopActivity(TopActivity activity);
}
