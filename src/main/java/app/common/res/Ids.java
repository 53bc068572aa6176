package app.common.res;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View ids that the bindings and screens look up, as constants of the app's R.
 */
public final class Ids {
  private Ids() {
  }

  public static final int accessoryView = R.id.accessory_view;
  public static final int actionButton = R.id.action_button;
  public static final int actionDetailText = R.id.action_detail_text;
  public static final int actionIcon = R.id.action_icon;
  public static final int actionLayout = R.id.action_layout;
  public static final int actionSubtitleText = R.id.action_subtitle_text;
  public static final int actionThumbnail = R.id.action_thumbnail;
  public static final int actionTitleText = R.id.action_title_text;
  public static final int actionsContainer = R.id.actions_container;
  public static final int background = R.id.background;
  public static final int backgroundImg = R.id.background_img;
  public static final int badgeIcon = R.id.badge_icon;
  public static final int badgeLayout = R.id.badge_layout;
  public static final int bodyText = R.id.body_text;
  public static final int border = R.id.border;
  public static final int button = R.id.button;
  public static final int captionText = R.id.caption_text;
  public static final int cardView = R.id.card_view;
  public static final int cardView11 = R.id.card_view11;
  public static final int categoryImg = R.id.category_img;
  public static final int chipRow = R.id.chip_row;
  public static final int container = R.id.container;
  public static final int contentContainerText1 = R.id.content_container_text1;
  public static final int contentContainerText2 = R.id.content_container_text2;
  public static final int contentContainerText3 = R.id.content_container_text3;
  public static final int contentContainerTierZero = R.id.content_container_tier_zero;
  public static final int contentContainerTierZero2 = R.id.content_container_tier_zero2;
  public static final int contentContainerTierZero3 = R.id.content_container_tier_zero3;
  public static final int countText = R.id.count_text;
  public static final int dash = R.id.dash;
  public static final int dateText = R.id.date_text;
  public static final int description = R.id.description;
  public static final int descriptionText = R.id.description_text;
  public static final int detailTitle = R.id.detail_title;
  public static final int detailType = R.id.detail_type;
  public static final int diagramImagePlaceholder = R.id.diagram_image_placeholder;
  public static final int divider = R.id.divider;
  public static final int emptyText = R.id.empty_text;
  public static final int endArrow = R.id.end_arrow;
  public static final int endBarrier = R.id.end_barrier;
  public static final int endButton = R.id.end_button;
  public static final int fixedInfoContainer = R.id.fixed_info_container;
  public static final int footerLabelText = R.id.footer_label_text;
  public static final int footerText = R.id.footer_text;
  public static final int fragmentContainer = R.id.fragment_container;
  public static final int headerImage = R.id.header_image;
  public static final int headerLayout = R.id.header_layout;
  public static final int headingText = R.id.heading_text;
  public static final int headlineText = R.id.headline_text;
  public static final int icon = R.id.icon;
  public static final int iconImage = R.id.icon_image;
  public static final int image = R.id.image;
  public static final int imageView = R.id.image_view;
  public static final int imageView11 = R.id.image_view11;
  public static final int imageView12 = R.id.image_view12;
  public static final int infoIconContainer = R.id.info_icon_container;
  public static final int infoLayout = R.id.info_layout;
  public static final int labelText = R.id.label_text;
  public static final int leftIcon = R.id.left_icon;
  public static final int likeDislike = R.id.like_dislike;
  public static final int numberText = R.id.number_text;
  public static final int panelContainer = R.id.panel_container;
  public static final int photo = R.id.photo;
  public static final int progressBar9 = R.id.progress_bar9;
  public static final int recyclerView = R.id.recycler_view;
  public static final int rightIcon = R.id.right_icon;
  public static final int scrollView = R.id.scroll_view;
  public static final int separator = R.id.separator;
  public static final int share = R.id.share;
  public static final int spacer = R.id.spacer;
  public static final int statusLayout = R.id.status_layout;
  public static final int statusTextView = R.id.status_text_view;
  public static final int subtitleText = R.id.subtitle_text;
  public static final int textView = R.id.text_view;
  public static final int textView2 = R.id.text_view2;
  public static final int thumbnailImg = R.id.thumbnail_img;
  public static final int thumbnailPhoto = R.id.thumbnail_photo;
  public static final int tier = R.id.tier;
  public static final int tierOfImage = R.id.tier_of_image;
  public static final int tierText = R.id.tier_text;
  public static final int title = R.id.title;
  public static final int titleText = R.id.title_text;
  public static final int topLayout = R.id.top_layout;
  public static final int trailingIcon = R.id.trailing_icon;
  public static final int twblBlurImage = R.id.twbl_blur_image;
  public static final int twblImage = R.id.twbl_image;
  public static final int videoRecycler = R.id.video_recycler;
  public static final int videoRecyclerContainer = R.id.video_recycler_container;
  public static final int videoRecyclerContainerNumber = R.id.video_recycler_container_number;
  public static final int videoRecyclerContainerNumber2 = R.id.video_recycler_container_number2;
  public static final int videoRecyclerTitle2 = R.id.video_recycler_title2;
  public static final int videoRecyclerTitleContainer = R.id.video_recycler_title_container;
  public static final int viewComment = R.id.view_comment;
  public static final int viewPager = R.id.view_pager;
  public static final int webView = R.id.web_view;
  public static final int webViewComment = R.id.web_view_comment;
  public static final int webViewCommentClick = R.id.web_view_comment_click;
}
