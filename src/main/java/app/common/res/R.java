package app.common.res;

/**
 * The common resources' R, as the code names it: aliases of the app's ids (one resource table).
 */
public final class R {
    public static final class drawable {
        public static final int icon_talk_gif = com.dalvorix.skiyaki.bitfanUser.R.drawable.icon_talk_gif;
    }

    public static final class string {
        public static final int about_title = com.dalvorix.skiyaki.bitfanUser.R.string.settings_about_title;
        public static final int edit = com.dalvorix.skiyaki.bitfanUser.R.string.common_edit;
        public static final int delete = com.dalvorix.skiyaki.bitfanUser.R.string.common_delete;
    }
}
