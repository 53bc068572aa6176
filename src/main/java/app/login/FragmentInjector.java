/*
 * Declares a single method that injects dependencies into an InstagramLoginFragment.
 */
package app.login;

public interface FragmentInjector {
  void inject(InstagramLoginFragment instagramLoginFragment);
}
