package Z7;

import app.account2.YoutubeAuthViewModel;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.YoutubeFragment;

/** Members injector of YoutubeFragment (what Hilt generates): a(fragment, viewModel) sets its injected youtubeAuthViewModel. */
public final class L4_2 {
    private L4_2() {
    }

    public static void a(YoutubeFragment instance, YoutubeAuthViewModel youtubeAuthViewModel) {
        instance.youtubeAuthViewModel = youtubeAuthViewModel;
    }
}
