/*
 * Declares a single method that injects dependencies into a TwitterLoginFragment.
 */
package app.login;

public interface ActivityInjector {
  void inject(TwitterLoginFragment twitterLoginFragment);
}
