/*
 * Has a single call in which the implementing fragment component sets the YouTube fragment's
 * injected members.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.YoutubeFragment;

/**
 * The fragment component's injector of YoutubeFragment (what its Hilt base OwnerLorderioSubFragmentBase casts the
 * component to).
 */
public interface ViewModelInjector {
    void injectViewModel(YoutubeFragment target);
}
