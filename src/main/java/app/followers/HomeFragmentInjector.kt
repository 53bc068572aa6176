/*
 * Called by FollowersBaseFragment.inject with the HomeFragment whose members it fills.
 */
package app.followers

/** What the home tab's Hilt base casts the fragment component to: injects [HomeFragment]'s members. */
interface HomeFragmentInjector {
    fun injectHomeFragment(fragment: HomeFragment)
}
