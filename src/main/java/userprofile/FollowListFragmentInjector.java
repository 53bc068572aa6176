/*
 * Declares the one method a component implements to inject a FollowListFragment's dependencies.
 */
package userprofile;

import com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment;

/**
 * Injection entry point for my page's follow list sheet (FollowListFragment).
 */
public interface FollowListFragmentInjector {
    void injectFollowListFragment(FollowListFragment fragment);
}
