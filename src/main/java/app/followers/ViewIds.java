package app.followers;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int actionImage = com.dalvorix.skiyaki.bitfanUser.R.id.actionImage;
    public static final int actionLayout = com.dalvorix.skiyaki.bitfanUser.R.id.actionLayout;
    public static final int bottomGuideline = com.dalvorix.skiyaki.bitfanUser.R.id.bottomGuideline;
    public static final int bottomLayout = com.dalvorix.skiyaki.bitfanUser.R.id.bottomLayout;
    public static final int centerItem = com.dalvorix.skiyaki.bitfanUser.R.id.centerItem;
    public static final int counterText = com.dalvorix.skiyaki.bitfanUser.R.id.counterText;
    public static final int detailAvatar = com.dalvorix.skiyaki.bitfanUser.R.id.detailAvatar;
    public static final int detailContent = com.dalvorix.skiyaki.bitfanUser.R.id.detailContent;
    public static final int detailTitle = com.dalvorix.skiyaki.bitfanUser.R.id.detailTitle;
    public static final int footer = com.dalvorix.skiyaki.bitfanUser.R.id.footer;
    public static final int footerList = com.dalvorix.skiyaki.bitfanUser.R.id.footerList;
    public static final int footerTitle = com.dalvorix.skiyaki.bitfanUser.R.id.footerTitle;
    public static final int leftItem = com.dalvorix.skiyaki.bitfanUser.R.id.leftItem;
    public static final int listAvatar = com.dalvorix.skiyaki.bitfanUser.R.id.listAvatar;
    public static final int listContent = com.dalvorix.skiyaki.bitfanUser.R.id.listContent;
    public static final int listIcon = com.dalvorix.skiyaki.bitfanUser.R.id.listIcon;
    public static final int listRecycler = com.dalvorix.skiyaki.bitfanUser.R.id.listRecycler;
    public static final int listTitle = com.dalvorix.skiyaki.bitfanUser.R.id.listTitle;
    public static final int messageText = com.dalvorix.skiyaki.bitfanUser.R.id.messageText;
    public static final int ownerContent = com.dalvorix.skiyaki.bitfanUser.R.id.ownerContent;
    public static final int ownerPhoto = com.dalvorix.skiyaki.bitfanUser.R.id.ownerPhoto;
    public static final int ownerTitle = com.dalvorix.skiyaki.bitfanUser.R.id.ownerTitle;
    public static final int profileAvatar = com.dalvorix.skiyaki.bitfanUser.R.id.profileAvatar;
    public static final int profileCaption = com.dalvorix.skiyaki.bitfanUser.R.id.profileCaption;
    public static final int profileContainer = com.dalvorix.skiyaki.bitfanUser.R.id.profileContainer;
    public static final int profilePhoto = com.dalvorix.skiyaki.bitfanUser.R.id.profilePhoto;
    public static final int refreshLayout = com.dalvorix.skiyaki.bitfanUser.R.id.refreshLayout;
    public static final int rightItem = com.dalvorix.skiyaki.bitfanUser.R.id.rightItem;
    public static final int searchEdit = com.dalvorix.skiyaki.bitfanUser.R.id.searchEdit;
    public static final int spacer = com.dalvorix.skiyaki.bitfanUser.R.id.spacer;
    public static final int subtitleText = com.dalvorix.skiyaki.bitfanUser.R.id.subtitleText;
    public static final int topGuideline = com.dalvorix.skiyaki.bitfanUser.R.id.topGuideline;
}
