package app.userprofile;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int actionButton = com.dalvorix.skiyaki.bitfanUser.R.id.actionButton;
    public static final int appBar = com.dalvorix.skiyaki.bitfanUser.R.id.appBar;
    public static final int avatarImage = com.dalvorix.skiyaki.bitfanUser.R.id.avatarImage;
    public static final int captionText = com.dalvorix.skiyaki.bitfanUser.R.id.captionText;
    public static final int contentLayout = com.dalvorix.skiyaki.bitfanUser.R.id.contentLayout;
    public static final int fragmentContainer = com.dalvorix.skiyaki.bitfanUser.R.id.followListContainer;
    public static final int counterText = com.dalvorix.skiyaki.bitfanUser.R.id.counterText;
    public static final int divider = com.dalvorix.skiyaki.bitfanUser.R.id.divider;
    public static final int emptyLayout = com.dalvorix.skiyaki.bitfanUser.R.id.emptyLayout;
    public static final int entryText = com.dalvorix.skiyaki.bitfanUser.R.id.entryText;
    public static final int errorFrame = com.dalvorix.skiyaki.bitfanUser.R.id.errorFrame;
    public static final int firstItem = com.dalvorix.skiyaki.bitfanUser.R.id.firstItem;
    public static final int footerIcon = com.dalvorix.skiyaki.bitfanUser.R.id.footerIcon;
    public static final int footerLabel = com.dalvorix.skiyaki.bitfanUser.R.id.footerLabel;
    public static final int footerLayout = com.dalvorix.skiyaki.bitfanUser.R.id.footerLayout;
    public static final int footerText = com.dalvorix.skiyaki.bitfanUser.R.id.footerText;
    public static final int formAvatarImage = com.dalvorix.skiyaki.bitfanUser.R.id.formAvatarImage;
    public static final int formDivider = com.dalvorix.skiyaki.bitfanUser.R.id.formDivider;
    public static final int formFooterLayout = com.dalvorix.skiyaki.bitfanUser.R.id.formFooterLayout;
    public static final int formFooterText = com.dalvorix.skiyaki.bitfanUser.R.id.formFooterText;
    public static final int gridView = com.dalvorix.skiyaki.bitfanUser.R.id.gridView;
    public static final int headerIcon = com.dalvorix.skiyaki.bitfanUser.R.id.headerIcon;
    public static final int headerLayout = com.dalvorix.skiyaki.bitfanUser.R.id.headerLayout;
    public static final int headerText = com.dalvorix.skiyaki.bitfanUser.R.id.headerText;
    public static final int helperText = com.dalvorix.skiyaki.bitfanUser.R.id.helperText;
    public static final int hintText = com.dalvorix.skiyaki.bitfanUser.R.id.hintText;
    public static final int iconImage = com.dalvorix.skiyaki.bitfanUser.R.id.iconImage;
    public static final int imageView = com.dalvorix.skiyaki.bitfanUser.R.id.imageView;
    public static final int inputWrapper = com.dalvorix.skiyaki.bitfanUser.R.id.inputWrapper;
    public static final int itemAvatarImage = com.dalvorix.skiyaki.bitfanUser.R.id.itemAvatarImage;
    public static final int itemDivider = com.dalvorix.skiyaki.bitfanUser.R.id.itemDivider;
    public static final int itemSubtitleText = com.dalvorix.skiyaki.bitfanUser.R.id.itemSubtitleText;
    public static final int itemTimeText = com.dalvorix.skiyaki.bitfanUser.R.id.itemTimeText;
    public static final int itemTitleText = com.dalvorix.skiyaki.bitfanUser.R.id.itemTitleText;
    public static final int panelIcon = com.dalvorix.skiyaki.bitfanUser.R.id.panelIcon;
    public static final int photoImage = com.dalvorix.skiyaki.bitfanUser.R.id.photoImage;
    public static final int prefixText = com.dalvorix.skiyaki.bitfanUser.R.id.prefixText;
    public static final int progressSpinner = com.dalvorix.skiyaki.bitfanUser.R.id.progressSpinner;
    public static final int recyclerView = com.dalvorix.skiyaki.bitfanUser.R.id.recyclerView;
    public static final int refreshLayout = com.dalvorix.skiyaki.bitfanUser.R.id.refreshLayout;
    public static final int secondItem = com.dalvorix.skiyaki.bitfanUser.R.id.secondItem;
    public static final int secondaryRecyclerView = com.dalvorix.skiyaki.bitfanUser.R.id.secondaryRecyclerView;
    public static final int secondaryRefreshLayout = com.dalvorix.skiyaki.bitfanUser.R.id.secondaryRefreshLayout;
    public static final int sectionLayout = com.dalvorix.skiyaki.bitfanUser.R.id.sectionLayout;
    public static final int settingDescriptionText = com.dalvorix.skiyaki.bitfanUser.R.id.settingDescriptionText;
    public static final int settingIcon = com.dalvorix.skiyaki.bitfanUser.R.id.settingIcon;
    public static final int settingSwitch = com.dalvorix.skiyaki.bitfanUser.R.id.settingSwitch;
    public static final int settingTitleText = com.dalvorix.skiyaki.bitfanUser.R.id.settingTitleText;
    public static final int suffixText = com.dalvorix.skiyaki.bitfanUser.R.id.suffixText;
    public static final int tabLayout = com.dalvorix.skiyaki.bitfanUser.R.id.tabLayout;
    public static final int titleText = com.dalvorix.skiyaki.bitfanUser.R.id.titleText;
    public static final int toolbarTitle = com.dalvorix.skiyaki.bitfanUser.R.id.toolbarTitle;
}
