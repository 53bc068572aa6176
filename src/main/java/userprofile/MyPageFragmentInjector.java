/*
 * Declares the method that UserProfileBaseFragment.inject calls, after casting h()'s result to
 * this type, to inject a MyPageFragment.
 */
package userprofile;

import com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageFragment;

/**
 * Injection entry point for the my-page tab's page (MyPageFragment), what its Hilt base casts the fragment
 * component to.
 */
public interface MyPageFragmentInjector {
    void injectMyPageFragment(MyPageFragment fragment);
}
