/*
 * Declares the one method a component implements to inject a SettingProfileActivity's
 * dependencies.
 */
package userprofile;

import com.dalvorix.skiyaki.bitfanUser.feature.mypage.SettingProfileActivity;

/**
 * Injection entry point for SettingProfileActivity.
 */
public interface SettingProfileActivityInjector {
    void injectSettingProfileActivity(SettingProfileActivity activity);
}
