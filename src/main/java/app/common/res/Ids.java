package app.common.res;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View ids that the screens and bindings name; declared in res/values/ids_ui_common.xml.
 */
public final class Ids {
    private Ids() {
    }

    public static final int accessoryView = R.id.accessoryView;
    public static final int actionButton = R.id.actionButton;
    public static final int actionDetailText = R.id.actionDetailText;
    public static final int actionIcon = R.id.actionIcon;
    public static final int actionLayout = R.id.actionLayout;
    public static final int actionSubtitleText = R.id.actionSubtitleText;
    public static final int actionThumbnail = R.id.actionThumbnail;
    public static final int actionTitleText = R.id.actionTitleText;
    public static final int actionsContainer = R.id.actionsContainer;
    public static final int background = R.id.background;
    public static final int backgroundImg = R.id.backgroundImg;
    public static final int badgeIcon = R.id.badgeIcon;
    public static final int badgeLayout = R.id.badgeLayout;
    public static final int bodyText = R.id.bodyText;
    public static final int border = R.id.border;
    public static final int button = R.id.button;
    public static final int captionText = R.id.captionText;
    public static final int cardView = R.id.cardView;
    public static final int cardView11 = R.id.cardView11;
    public static final int categoryImg = R.id.categoryImg;
    public static final int chipRow = R.id.chipRow;
    public static final int container = R.id.container;
    public static final int contentContainerText1 = R.id.contentContainerText1;
    public static final int contentContainerText2 = R.id.contentContainerText2;
    public static final int contentContainerText3 = R.id.contentContainerText3;
    public static final int contentContainerTierZero = R.id.contentContainerTierZero;
    public static final int contentContainerTierZero2 = R.id.contentContainerTierZero2;
    public static final int contentContainerTierZero3 = R.id.contentContainerTierZero3;
    public static final int countText = R.id.countText;
    public static final int dash = R.id.dash;
    public static final int dateText = R.id.dateText;
    public static final int description = R.id.description;
    public static final int descriptionText = R.id.descriptionText;
    public static final int detailTitle = R.id.detailTitle;
    public static final int detailType = R.id.detailType;
    public static final int diagramImagePlaceholder = R.id.diagramImagePlaceholder;
    public static final int divider = R.id.divider;
    public static final int emptyText = R.id.emptyText;
    public static final int endArrow = R.id.endArrow;
    public static final int endBarrier = R.id.endBarrier;
    public static final int endButton = R.id.endButton;
    public static final int fixedInfoContainer = R.id.fixedInfoContainer;
    public static final int footerLabelText = R.id.footerLabelText;
    public static final int footerText = R.id.footerText;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int headerImage = R.id.headerImage;
    public static final int headerLayout = R.id.headerLayout;
    public static final int headingText = R.id.headingText;
    public static final int headlineText = R.id.headlineText;
    public static final int icon = R.id.icon;
    public static final int iconImage = R.id.iconImage;
    public static final int image = R.id.image;
    public static final int imageView = R.id.imageView;
    public static final int imageView11 = R.id.imageView11;
    public static final int imageView12 = R.id.imageView12;
    public static final int infoIconContainer = R.id.infoIconContainer;
    public static final int infoLayout = R.id.infoLayout;
    public static final int labelText = R.id.labelText;
    public static final int leftIcon = R.id.leftIcon;
    public static final int likeDislike = R.id.likeDislike;
    public static final int numberText = R.id.numberText;
    public static final int panelContainer = R.id.panelContainer;
    public static final int photo = R.id.photo;
    public static final int progressBar9 = R.id.progressBar9;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rightIcon = R.id.rightIcon;
    public static final int scrollView = R.id.scrollView;
    public static final int separator = R.id.separator;
    public static final int share = R.id.share;
    public static final int spacer = R.id.spacer;
    public static final int statusLayout = R.id.statusLayout;
    public static final int statusTextView = R.id.statusTextView;
    public static final int subtitleText = R.id.subtitleText;
    public static final int textView = R.id.textView;
    public static final int textView2 = R.id.textView2;
    public static final int thumbnailImg = R.id.thumbnailImg;
    public static final int thumbnailPhoto = R.id.thumbnailPhoto;
    public static final int tier = R.id.tier;
    public static final int tierOfImage = R.id.tierOfImage;
    public static final int tierText = R.id.tierText;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
    public static final int topLayout = R.id.topLayout;
    public static final int trailingIcon = R.id.trailingIcon;
    public static final int twblBlurImage = R.id.twblBlurImage;
    public static final int twblImage = R.id.twblImage;
    public static final int videoRecycler = R.id.videoRecycler;
    public static final int videoRecyclerContainer = R.id.videoRecyclerContainer;
    public static final int videoRecyclerContainerNumber = R.id.videoRecyclerContainerNumber;
    public static final int videoRecyclerContainerNumber2 = R.id.videoRecyclerContainerNumber2;
    public static final int videoRecyclerTitle2 = R.id.videoRecyclerTitle2;
    public static final int videoRecyclerTitleContainer = R.id.videoRecyclerTitleContainer;
    public static final int viewComment = R.id.viewComment;
    public static final int viewPager = R.id.viewPager;
    public static final int webView = R.id.webView;
    public static final int webViewComment = R.id.webViewComment;
    public static final int webViewCommentClick = R.id.webViewCommentClick;
}
