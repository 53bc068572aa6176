/*
 * Declares a component method that injects an EmailSettingFragment's members.
 */
package settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.EmailSettingFragment;

/**
 * Injection entry point for EmailSettingFragment.
 */
public interface EmailSettingFragmentInjector {
    void inject(EmailSettingFragment fragment);
}
