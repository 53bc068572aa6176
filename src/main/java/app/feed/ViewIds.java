package app.feed;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int actionLayout = com.dalvorix.skiyaki.bitfanUser.R.id.actionLayout;
    public static final int avatarImage = com.dalvorix.skiyaki.bitfanUser.R.id.avatarImage;
    public static final int badgeIcon = com.dalvorix.skiyaki.bitfanUser.R.id.badgeIcon;
    public static final int bannerImage = com.dalvorix.skiyaki.bitfanUser.R.id.bannerImage;
    public static final int bodyText = com.dalvorix.skiyaki.bitfanUser.R.id.bodyText;
    public static final int bottomDivider = com.dalvorix.skiyaki.bitfanUser.R.id.bottomDivider;
    public static final int closeIcon = com.dalvorix.skiyaki.bitfanUser.R.id.closeIcon;
    public static final int commentActions = com.dalvorix.skiyaki.bitfanUser.R.id.commentActions;
    public static final int commentCount = com.dalvorix.skiyaki.bitfanUser.R.id.commentCount;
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
    public static final int itemList = com.dalvorix.skiyaki.bitfanUser.R.id.itemList;
    public static final int mediaImage = com.dalvorix.skiyaki.bitfanUser.R.id.mediaImage;
    public static final int menuIcon = com.dalvorix.skiyaki.bitfanUser.R.id.menuIcon;
    public static final int messageText = com.dalvorix.skiyaki.bitfanUser.R.id.messageText;
    public static final int nameText = com.dalvorix.skiyaki.bitfanUser.R.id.nameText;
    public static final int ownerActions = com.dalvorix.skiyaki.bitfanUser.R.id.ownerActions;
    public static final int pageLabel = com.dalvorix.skiyaki.bitfanUser.R.id.pageLabel;
    public static final int primaryText = com.dalvorix.skiyaki.bitfanUser.R.id.primaryText;
    public static final int replyLayout = com.dalvorix.skiyaki.bitfanUser.R.id.replyLayout;
    public static final int secondComment = com.dalvorix.skiyaki.bitfanUser.R.id.secondComment;
    public static final int secondaryText = com.dalvorix.skiyaki.bitfanUser.R.id.secondaryText;
    public static final int separator = com.dalvorix.skiyaki.bitfanUser.R.id.separator;
    public static final int spacer = com.dalvorix.skiyaki.bitfanUser.R.id.spacer;
    public static final int starIcon = com.dalvorix.skiyaki.bitfanUser.R.id.starIcon;
    public static final int statusText = com.dalvorix.skiyaki.bitfanUser.R.id.statusText;
    public static final int tagLayout = com.dalvorix.skiyaki.bitfanUser.R.id.tagLayout;
    public static final int thumbnailImage = com.dalvorix.skiyaki.bitfanUser.R.id.thumbnailImage;
    public static final int timeText = com.dalvorix.skiyaki.bitfanUser.R.id.timeText;
    public static final int titleView = com.dalvorix.skiyaki.bitfanUser.R.id.titleView;
    public static final int topDivider = com.dalvorix.skiyaki.bitfanUser.R.id.topDivider;
    public static final int webView = com.dalvorix.skiyaki.bitfanUser.R.id.webView;
    public static final int backButton = com.dalvorix.skiyaki.bitfanUser.R.id.backButton;
    public static final int menuButton = com.dalvorix.skiyaki.bitfanUser.R.id.menuButton;
    public static final int ownerIcon = com.dalvorix.skiyaki.bitfanUser.R.id.ownerIcon;
    public static final int ownerName = com.dalvorix.skiyaki.bitfanUser.R.id.ownerName;
    public static final int date = com.dalvorix.skiyaki.bitfanUser.R.id.date;
    public static final int lorderioName = com.dalvorix.skiyaki.bitfanUser.R.id.lorderioName;
    public static final int scope = com.dalvorix.skiyaki.bitfanUser.R.id.scope;
    public static final int articleTitle = com.dalvorix.skiyaki.bitfanUser.R.id.articleTitle;
    public static final int articleBody = com.dalvorix.skiyaki.bitfanUser.R.id.articleBody;
    public static final int translateButton = com.dalvorix.skiyaki.bitfanUser.R.id.translateButton;
    public static final int originButton = com.dalvorix.skiyaki.bitfanUser.R.id.originButton;
    public static final int tags = com.dalvorix.skiyaki.bitfanUser.R.id.tags;
    public static final int mediaPager = com.dalvorix.skiyaki.bitfanUser.R.id.mediaPager;
    public static final int mediaPageIndicator = com.dalvorix.skiyaki.bitfanUser.R.id.mediaPageIndicator;
    public static final int articleBodyWeb = com.dalvorix.skiyaki.bitfanUser.R.id.articleBodyWeb;
    public static final int likeButton = com.dalvorix.skiyaki.bitfanUser.R.id.likeButton;
    public static final int likeCount = com.dalvorix.skiyaki.bitfanUser.R.id.likeCount;
    public static final int tipButton = com.dalvorix.skiyaki.bitfanUser.R.id.tipButton;
    public static final int tipCount = com.dalvorix.skiyaki.bitfanUser.R.id.tipCount;
    public static final int commentButton = com.dalvorix.skiyaki.bitfanUser.R.id.commentButton;
    public static final int tipUserIcons = com.dalvorix.skiyaki.bitfanUser.R.id.tipUserIcons;
    public static final int tipCommentTabLayout = com.dalvorix.skiyaki.bitfanUser.R.id.tipCommentTabLayout;
    public static final int tabTip = com.dalvorix.skiyaki.bitfanUser.R.id.tabTip;
    public static final int tabComment = com.dalvorix.skiyaki.bitfanUser.R.id.tabComment;
    public static final int tipList = com.dalvorix.skiyaki.bitfanUser.R.id.tipList;
    public static final int noneList = com.dalvorix.skiyaki.bitfanUser.R.id.noneList;
    public static final int commentLayout = com.dalvorix.skiyaki.bitfanUser.R.id.commentLayout;
    public static final int commentUserIcon = com.dalvorix.skiyaki.bitfanUser.R.id.commentUserIcon;
    public static final int commentEdit = com.dalvorix.skiyaki.bitfanUser.R.id.commentEdit;
    public static final int commentSendButton = com.dalvorix.skiyaki.bitfanUser.R.id.commentSendButton;
    public static final int sendHeart = com.dalvorix.skiyaki.bitfanUser.R.id.sendHeart;
}
