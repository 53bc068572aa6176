/*
 * Exposes one method that injects dependencies into a given SplashActivity.
 */
package app.startup;

import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity;

/** What HiltSplashActivity casts its activity graph to (Hilt's SplashActivity_GeneratedInjector). */
public interface SplashActivityComponent {
    void injectSplashActivity(SplashActivity activity);
}
