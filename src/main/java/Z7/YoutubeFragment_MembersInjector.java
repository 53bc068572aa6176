/*
 * A single static setter stores the given auth view model reference in the fragment's field,
 * without copying or checking it; passing null would simply store null.
 */
package Z7;

import app.account2.YoutubeAuthViewModel;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.YoutubeFragment;

/** Members injector of YoutubeFragment (what Hilt generates): injectYoutubeAuthViewModel(fragment, viewModel) sets its injected youtubeAuthViewModel. */
public final class YoutubeFragment_MembersInjector {
    private YoutubeFragment_MembersInjector() {
    }

    public static void injectYoutubeAuthViewModel(YoutubeFragment instance, YoutubeAuthViewModel youtubeAuthViewModel) {
        instance.youtubeAuthViewModel = youtubeAuthViewModel;
    }
}
