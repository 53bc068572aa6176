/*
 * Declares the one method a component implements to inject the dependencies of a
 * FollowListFragment2.
 */
package userprofile;

import com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment2;

/**
 * Injection entry point for the my-page follow list page (FollowListFragment2).
 */
public interface MyPageListFragmentInjector {
    void injectMyPageListFragment(FollowListFragment2 fragment);
}
