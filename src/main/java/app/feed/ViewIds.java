package app.feed;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int actionLayout = com.dalvorix.skiyaki.bitfanUser.R.id.actionLayout;
    public static final int authorText = com.dalvorix.skiyaki.bitfanUser.R.id.authorText;
    public static final int avatarImage = com.dalvorix.skiyaki.bitfanUser.R.id.avatarImage;
    public static final int badgeIcon = com.dalvorix.skiyaki.bitfanUser.R.id.badgeIcon;
    public static final int bannerImage = com.dalvorix.skiyaki.bitfanUser.R.id.bannerImage;
    public static final int blockButton = com.dalvorix.skiyaki.bitfanUser.R.id.blockButton;
    public static final int bodyText = com.dalvorix.skiyaki.bitfanUser.R.id.bodyText;
    public static final int bottomDivider = com.dalvorix.skiyaki.bitfanUser.R.id.bottomDivider;
    public static final int categoryText = com.dalvorix.skiyaki.bitfanUser.R.id.categoryText;
    public static final int closeIcon = com.dalvorix.skiyaki.bitfanUser.R.id.closeIcon;
    public static final int commentActions = com.dalvorix.skiyaki.bitfanUser.R.id.commentActions;
    public static final int commentCount = com.dalvorix.skiyaki.bitfanUser.R.id.commentCount;
    public static final int commentHeader = com.dalvorix.skiyaki.bitfanUser.R.id.commentHeader;
    public static final int commentInput = com.dalvorix.skiyaki.bitfanUser.R.id.commentInput;
    public static final int commentList = com.dalvorix.skiyaki.bitfanUser.R.id.commentList;
    public static final int contentLayout = com.dalvorix.skiyaki.bitfanUser.R.id.contentLayout;
    public static final int countView = com.dalvorix.skiyaki.bitfanUser.R.id.countView;
    public static final int dateView = com.dalvorix.skiyaki.bitfanUser.R.id.dateView;
    public static final int detailTable = com.dalvorix.skiyaki.bitfanUser.R.id.detailTable;
    public static final int divider = com.dalvorix.skiyaki.bitfanUser.R.id.divider;
    public static final int emptyLayout = com.dalvorix.skiyaki.bitfanUser.R.id.emptyLayout;
    public static final int emptyText = com.dalvorix.skiyaki.bitfanUser.R.id.emptyText;
    public static final int firstComment = com.dalvorix.skiyaki.bitfanUser.R.id.firstComment;
    public static final int followButton = com.dalvorix.skiyaki.bitfanUser.R.id.followButton;
    public static final int footerLayout = com.dalvorix.skiyaki.bitfanUser.R.id.footerLayout;
    public static final int footerText = com.dalvorix.skiyaki.bitfanUser.R.id.footerText;
    public static final int headerLayout = com.dalvorix.skiyaki.bitfanUser.R.id.headerLayout;
    public static final int headerText = com.dalvorix.skiyaki.bitfanUser.R.id.headerText;
    public static final int iconView = com.dalvorix.skiyaki.bitfanUser.R.id.iconView;
    public static final int imagePager = com.dalvorix.skiyaki.bitfanUser.R.id.imagePager;
    public static final int itemList = com.dalvorix.skiyaki.bitfanUser.R.id.itemList;
    public static final int likeIcon = com.dalvorix.skiyaki.bitfanUser.R.id.likeIcon;
    public static final int mediaImage = com.dalvorix.skiyaki.bitfanUser.R.id.mediaImage;
    public static final int menuIcon = com.dalvorix.skiyaki.bitfanUser.R.id.menuIcon;
    public static final int messageText = com.dalvorix.skiyaki.bitfanUser.R.id.messageText;
    public static final int nameText = com.dalvorix.skiyaki.bitfanUser.R.id.nameText;
    public static final int ownerActions = com.dalvorix.skiyaki.bitfanUser.R.id.ownerActions;
    public static final int pageLabel = com.dalvorix.skiyaki.bitfanUser.R.id.pageLabel;
    public static final int pagingIndicator = com.dalvorix.skiyaki.bitfanUser.R.id.pagingIndicator;
    public static final int primaryText = com.dalvorix.skiyaki.bitfanUser.R.id.primaryText;
    public static final int relatedList = com.dalvorix.skiyaki.bitfanUser.R.id.relatedList;
    public static final int replyBar = com.dalvorix.skiyaki.bitfanUser.R.id.replyBar;
    public static final int replyCount = com.dalvorix.skiyaki.bitfanUser.R.id.replyCount;
    public static final int replyLayout = com.dalvorix.skiyaki.bitfanUser.R.id.replyLayout;
    public static final int secondComment = com.dalvorix.skiyaki.bitfanUser.R.id.secondComment;
    public static final int secondaryText = com.dalvorix.skiyaki.bitfanUser.R.id.secondaryText;
    public static final int separator = com.dalvorix.skiyaki.bitfanUser.R.id.separator;
    public static final int shareIcon = com.dalvorix.skiyaki.bitfanUser.R.id.shareIcon;
    public static final int spacer = com.dalvorix.skiyaki.bitfanUser.R.id.spacer;
    public static final int starIcon = com.dalvorix.skiyaki.bitfanUser.R.id.starIcon;
    public static final int statusText = com.dalvorix.skiyaki.bitfanUser.R.id.statusText;
    public static final int suggestionList = com.dalvorix.skiyaki.bitfanUser.R.id.suggestionList;
    public static final int tagLayout = com.dalvorix.skiyaki.bitfanUser.R.id.tagLayout;
    public static final int thumbnailImage = com.dalvorix.skiyaki.bitfanUser.R.id.thumbnailImage;
    public static final int timeText = com.dalvorix.skiyaki.bitfanUser.R.id.timeText;
    public static final int titleView = com.dalvorix.skiyaki.bitfanUser.R.id.titleView;
    public static final int topDivider = com.dalvorix.skiyaki.bitfanUser.R.id.topDivider;
    public static final int webView = com.dalvorix.skiyaki.bitfanUser.R.id.webView;
}
