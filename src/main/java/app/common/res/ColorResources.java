/*
 * Gives screens one place to name the shared colours. Each constant copies a colour id from the
 * app's R, so ColorResources.primary and R.color.common_primary are the same int, and either can
 * be passed to getColor or ContextCompat.getColor. The class holds no state and cannot be
 * instantiated. Most names drop the resource's common_ prefix, but a few keep snake case or differ
 * from the resource name, so read the resource on the right rather than guess it from the field.
 */
package app.common.res;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * Colour resources that the screens name; the values are in res/values/colors_ui_common.xml.
 */
public final class ColorResources {
    private ColorResources() {
    }

    /**
     * TEXT maps to common_text, while text further down maps to common_text_2; the names differ
     * only in case, so a slip picks the other colour.
     */
    public static final int TEXT = R.color.common_text;
    public static final int accent = R.color.common_accent;
    public static final int active = R.color.common_active;
    public static final int background = R.color.common_background;
    public static final int badgeText = R.color.common_badge_text;
    public static final int border = R.color.common_border;
    /**
     * Each button colour has a ripple colour with the same stem, for example buttonOutline and
     * buttonOutlineRipple.
     */
    public static final int buttonOutline = R.color.common_button_outline;
    public static final int buttonOutlineRipple = R.color.common_button_outline_ripple;
    public static final int buttonPrimary = R.color.common_button_primary;
    public static final int buttonPrimaryRipple = R.color.common_button_primary_ripple;
    public static final int buttonSecondary = R.color.common_button_secondary;
    public static final int buttonSecondaryRipple = R.color.common_button_secondary_ripple;
    public static final int cardShadow = R.color.common_card_shadow;
    /**
     * The five color-prefixed names map one to one onto common_color_ resources of the same
     * suffix.
     */
    public static final int colorConfirmed = R.color.common_color_confirmed;
    public static final int colorIdle = R.color.common_color_idle;
    public static final int colorNormal = R.color.common_color_normal;
    public static final int colorPending = R.color.common_color_pending;
    public static final int colorUrgent = R.color.common_color_urgent;
    public static final int defaultNameText = R.color.common_default_name_text;
    public static final int deleteText = R.color.common_delete_text;
    public static final int disabled = R.color.common_disabled;
    public static final int divider = R.color.common_divider;
    public static final int error = R.color.common_error;
    public static final int expired = R.color.common_expired;
    public static final int hint = R.color.common_hint;
    public static final int inactive = R.color.common_inactive;
    public static final int labelHighlight = R.color.common_label_highlight;
    public static final int member = R.color.common_member;
    public static final int muted = R.color.common_muted;
    public static final int mutedVariant = R.color.common_muted_variant;
    public static final int nameText = R.color.common_name_text;
    public static final int notice_text = R.color.common_notice_text;
    public static final int onPrimary = R.color.common_on_primary;
    public static final int onSurface = R.color.common_on_surface;
    public static final int owner = R.color.common_owner;
    public static final int primary = R.color.common_primary;
    public static final int publishIcon = R.color.common_publish_icon;
    public static final int secondary = R.color.common_secondary;
    public static final int selectedText = R.color.common_selected_text;
    public static final int sheetBackground = R.color.common_sheet_background;
    public static final int spacer = R.color.common_spacer;
    public static final int squareColor = R.color.common_square_color;
    public static final int surface = R.color.common_surface;
    public static final int termLink = R.color.common_term_link;
    public static final int text = R.color.common_text_2;
    public static final int textPrimary = R.color.common_text_primary;
    /**
     * Seven tier colours, tierA to tierG, map onto common_tier_a to common_tier_g.
     */
    public static final int tierA = R.color.common_tier_a;
    public static final int tierB = R.color.common_tier_b;
    public static final int tierC = R.color.common_tier_c;
    public static final int tierD = R.color.common_tier_d;
    public static final int tierE = R.color.common_tier_e;
    public static final int tierF = R.color.common_tier_f;
    public static final int tierG = R.color.common_tier_g;
    /**
     * Snake-case fields such as this one and notice_text keep their own spelling, while the
     * resource still carries the common_ prefix.
     */
    public static final int tip_count_background = R.color.common_tip_count_background;
    public static final int unpublishIcon = R.color.common_unpublish_icon;
    public static final int unselectedText = R.color.common_unselected_text;
    public static final int youtube_footer = R.color.common_youtube_footer;
    public static final int youtube_header = R.color.common_youtube_header;
}
