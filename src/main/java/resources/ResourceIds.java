package resources;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int avatarImage = com.dalvorix.skiyaki.bitfanUser.R.id.avatarImage;
    public static final int cardView = com.dalvorix.skiyaki.bitfanUser.R.id.cardView;
    public static final int contentLayout = com.dalvorix.skiyaki.bitfanUser.R.id.contentLayout;
    public static final int countView = com.dalvorix.skiyaki.bitfanUser.R.id.countView;
    public static final int dateView = com.dalvorix.skiyaki.bitfanUser.R.id.dateView;
    public static final int footerLayout = com.dalvorix.skiyaki.bitfanUser.R.id.footerLayout;
    public static final int iconImage = com.dalvorix.skiyaki.bitfanUser.R.id.iconImage;
    public static final int includeLayout = com.dalvorix.skiyaki.bitfanUser.R.id.includeLayout;
    public static final int likeCountView = com.dalvorix.skiyaki.bitfanUser.R.id.likeCountView;
    public static final int messageView = com.dalvorix.skiyaki.bitfanUser.R.id.messageView;
    public static final int nameView = com.dalvorix.skiyaki.bitfanUser.R.id.nameView;
    public static final int profileInclude = com.dalvorix.skiyaki.bitfanUser.R.id.profileInclude;
    public static final int replyCountView = com.dalvorix.skiyaki.bitfanUser.R.id.replyCountView;
    public static final int statusView = com.dalvorix.skiyaki.bitfanUser.R.id.statusView;
    public static final int subtitleView = com.dalvorix.skiyaki.bitfanUser.R.id.subtitleView;
    public static final int thumbnailImage = com.dalvorix.skiyaki.bitfanUser.R.id.thumbnailImage;
    public static final int timeView = com.dalvorix.skiyaki.bitfanUser.R.id.timeView;
    public static final int titleView = com.dalvorix.skiyaki.bitfanUser.R.id.titleView;
}
