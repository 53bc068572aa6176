/*
 * Called on each inject() of HiltSettingFragment with the FollowListFragment2 whose members the
 * implementer sets.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

/** What the follower list's Hilt base casts the fragment component to: injects {@link FollowListFragment2}. */
public interface FollowListFragment2Injector {
    void injectFollowListFragment2(FollowListFragment2 fragment);
}
