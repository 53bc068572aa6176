package videofilter.ui;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int actionBinding = com.dalvorix.skiyaki.bitfanUser.R.id.actionBinding;
    public static final int actionIcon = com.dalvorix.skiyaki.bitfanUser.R.id.actionIcon;
    public static final int badgeBinding = com.dalvorix.skiyaki.bitfanUser.R.id.badgeBinding;
    public static final int badgeIcon = com.dalvorix.skiyaki.bitfanUser.R.id.badgeIcon;
    public static final int barrier = com.dalvorix.skiyaki.bitfanUser.R.id.barrier;
    public static final int controlOverlay = com.dalvorix.skiyaki.bitfanUser.R.id.controlOverlay;
    public static final int controlsLayout = com.dalvorix.skiyaki.bitfanUser.R.id.controlsLayout;
    public static final int dividerView = com.dalvorix.skiyaki.bitfanUser.R.id.dividerView;
    public static final int footerBinding = com.dalvorix.skiyaki.bitfanUser.R.id.footerBinding;
    public static final int iconView = com.dalvorix.skiyaki.bitfanUser.R.id.iconView;
    public static final int image = com.dalvorix.skiyaki.bitfanUser.R.id.image;
    public static final int muteIcon = com.dalvorix.skiyaki.bitfanUser.R.id.muteIcon;
    public static final int playerContainer = com.dalvorix.skiyaki.bitfanUser.R.id.playerContainer;
    public static final int seekBar = com.dalvorix.skiyaki.bitfanUser.R.id.seekBar;
    public static final int tagBinding = com.dalvorix.skiyaki.bitfanUser.R.id.tagBinding;
    public static final int tagIcon = com.dalvorix.skiyaki.bitfanUser.R.id.tagIcon;
    public static final int tagScroll = com.dalvorix.skiyaki.bitfanUser.R.id.tagScroll;
    public static final int thumbnail = com.dalvorix.skiyaki.bitfanUser.R.id.thumbnail;
    public static final int title = com.dalvorix.skiyaki.bitfanUser.R.id.title;
    public static final int titleBinding = com.dalvorix.skiyaki.bitfanUser.R.id.titleBinding;
    public static final int titleView = com.dalvorix.skiyaki.bitfanUser.R.id.titleView;
    public static final int volumeIcon = com.dalvorix.skiyaki.bitfanUser.R.id.volumeIcon;
}
