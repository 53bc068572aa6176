/*
 * HiltDialogFragment calls this at most once per fragment, guarded by its injected flag, passing
 * the LanguageSettingFragment.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

/** What the site language sheet's Hilt base casts the fragment component to: injects {@link LanguageSettingFragment}. */
public interface LanguageSettingFragmentInjector {
    void injectLanguageSettingFragment(LanguageSettingFragment fragment);
}
