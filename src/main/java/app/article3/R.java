package app.article3;

/**
 * The owner pages' R, as the code names it (the owner top page's share sheet): aliases of the app's ids.
 */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int x = com.dalvorix.skiyaki.bitfanUser.R.string.owner_share_open_browser;
        public static final int y = com.dalvorix.skiyaki.bitfanUser.R.string.owner_share_site;
    }
}
