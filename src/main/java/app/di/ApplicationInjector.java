/*
 * BaseApplication calls injectMApplication once, from onCreate, to fill the application's injected
 * fields.
 */
package app.di;

import com.dalvorix.skiyaki.bitfanUser.application.MApplication;

/** What BaseApplication casts the application graph to (Hilt's MApplication_GeneratedInjector). */
public interface ApplicationInjector {
    void injectMApplication(MApplication application);
}
