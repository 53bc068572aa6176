/*
 * Gives readable names to drawable resource ids so other code can refer to them by field. Two
 * kinds of field sit side by side. Literal ints are compile-time constants fixed in the source.
 * Fields that read R.drawable take whatever id the resource build assigns. The class has no
 * methods or state beyond these constants. Some names read the same R.drawable field, and any such
 * pair always yields the same id.
 */
package app.common.res;

/** Drawable resource ids; each name carries the hex form of its id. */
public abstract class DrawableRes {

    /**
     * Because this reads R.drawable, renaming or deleting that drawable makes this class fail to
     * compile. It is also a different resource from noIcon further down.
     */
    public static final int iconNone = com.dalvorix.skiyaki.bitfanUser.R.drawable.ic_group_chat_action_none;

    /**
     * The value is a literal, so it is a compile-time constant copied into every class that reads
     * it. Changing it therefore needs those classes recompiled too.
     */
    public static final int iconStart = 2131230866;

    /**
     * Like iconStart, this is a standalone literal; nothing in this class links the two values, so
     * each is changed on its own.
     */
    public static final int iconEnd = 2131230876;

    /**
     * The literal block starts here. Each value is fixed in the source rather than looked up from
     * R.drawable, so it keeps the same number however the resource build assigns drawable ids.
     */
    public static final int drawable7f080107 = 2131230983;

    public static final int drawable7f080108 = 2131230984;

    public static final int drawable7f080109 = 2131230985;

    public static final int drawable7f08010a = 2131230986;

    public static final int drawable7f08010b = 2131230987;

    public static final int drawable7f08010c = 2131230988;

    public static final int drawable7f08010d = 2131230989;

    public static final int drawable7f08010f = 2131230991;

    public static final int drawable7f080110 = 2131230992;

    public static final int drawable7f080111 = 2131230993;

    public static final int drawable7f080112 = 2131230994;

    public static final int drawable7f080113 = 2131230995;

    public static final int drawable7f080114 = 2131230996;

    public static final int drawable7f080115 = 2131230997;

    public static final int drawable7f080116 = 2131230998;

    public static final int drawable7f080117 = 2131230999;

    public static final int drawable7f080118 = 2131231000;

    public static final int drawable7f080119 = 2131231001;

    public static final int drawable7f08011a = 2131231002;

    public static final int drawable7f08011b = 2131231003;

    public static final int drawable7f08011c = 2131231004;

    public static final int drawable7f08011f = 2131231007;

    public static final int drawable7f080120 = 2131231008;

    public static final int drawable7f080121 = 2131231009;

    public static final int drawable7f080122 = 2131231010;

    public static final int drawable7f080123 = 2131231011;

    /**
     * From here on the declarations interleave several name ranges, so source order follows
     * neither name nor value; find a field by searching for its name.
     */
    public static final int drawable7f0803ae = 2131231662;

    public static final int drawable7f08015d = 2131231069;

    public static final int drawable7f080124 = 2131231012;

    public static final int drawable7f08015e = 2131231070;

    public static final int drawable7f0803af = 2131231663;

    public static final int drawable7f080125 = 2131231013;

    public static final int drawable7f08015f = 2131231071;

    public static final int drawable7f0803d3 = 2131231699;

    public static final int drawable7f08009e = 2131230878;

    public static final int drawable7f080127 = 2131231015;

    public static final int drawable7f080160 = 2131231072;

    public static final int drawable7f0803db = 2131231707;

    public static final int drawable7f08009f = 2131230879;

    public static final int drawable7f080128 = 2131231016;

    public static final int drawable7f080161 = 2131231073;

    public static final int drawable7f0803dc = 2131231708;

    public static final int drawable7f0800a2 = 2131230882;

    public static final int drawable7f080129 = 2131231017;

    public static final int drawable7f080162 = 2131231074;

    public static final int drawable7f0803dd = 2131231709;

    public static final int drawable7f0800a3 = 2131230883;

    public static final int drawable7f08012a = 2131231018;

    public static final int drawable7f080163 = 2131231075;

    public static final int drawable7f0803e0 = 2131231712;

    public static final int drawable7f0800b1 = 2131230897;

    public static final int drawable7f08012b = 2131231019;

    public static final int drawable7f080164 = 2131231076;

    public static final int drawable7f08042b = 2131231787;

    public static final int drawable7f0800b8 = 2131230904;

    public static final int drawable7f08012c = 2131231020;

    public static final int drawable7f080166 = 2131231078;

    public static final int drawable7f08042f = 2131231791;

    public static final int drawable7f0800bb = 2131230907;

    public static final int drawable7f08012d = 2131231021;

    public static final int drawable7f080167 = 2131231079;

    public static final int drawable7f08043e = 2131231806;

    public static final int drawable7f0800be = 2131230910;

    public static final int drawable7f08012e = 2131231022;

    public static final int drawable7f080168 = 2131231080;

    public static final int drawable7f08044e = 2131231822;

    public static final int drawable7f0800bf = 2131230911;

    public static final int drawable7f08012f = 2131231023;

    public static final int drawable7f080169 = 2131231081;

    public static final int drawable7f080450 = 2131231824;

    public static final int drawable7f0800c4 = 2131230916;

    public static final int drawable7f080130 = 2131231024;

    public static final int drawable7f08016a = 2131231082;

    public static final int drawable7f08045f = 2131231839;

    public static final int drawable7f0800c8 = 2131230920;

    public static final int drawable7f080133 = 2131231027;

    public static final int drawable7f08016b = 2131231083;

    public static final int drawable7f08046a = 2131231850;

    public static final int drawable7f0800d0 = 2131230928;

    public static final int drawable7f080134 = 2131231028;

    public static final int drawable7f08016c = 2131231084;

    public static final int drawable7f080475 = 2131231861;

    public static final int drawable7f0800d5 = 2131230933;

    public static final int drawable7f080135 = 2131231029;

    public static final int drawable7f08016d = 2131231085;

    public static final int drawable7f080484 = 2131231876;

    public static final int drawable7f0800d7 = 2131230935;

    public static final int drawable7f080136 = 2131231030;

    public static final int drawable7f08016e = 2131231086;

    public static final int drawable7f08048d = 2131231885;

    public static final int drawable7f0800d8 = 2131230936;

    public static final int drawable7f080139 = 2131231033;

    public static final int drawable7f080175 = 2131231093;

    public static final int drawable7f080493 = 2131231891;

    public static final int drawable7f0800dd = 2131230941;

    public static final int drawable7f08013a = 2131231034;

    public static final int drawable7f080177 = 2131231095;

    public static final int drawable7f080497 = 2131231895;

    public static final int drawable7f0800df = 2131230943;

    public static final int drawable7f08013b = 2131231035;

    public static final int drawable7f0801aa = 2131231146;

    public static final int drawable7f08049a = 2131231898;

    public static final int drawable7f0800e0 = 2131230944;

    public static final int drawable7f08013c = 2131231036;

    public static final int drawable7f0801ac = 2131231148;

    public static final int drawable7f0800e3 = 2131230947;

    public static final int drawable7f08013d = 2131231037;

    public static final int drawable7f0801af = 2131231151;

    public static final int drawable7f080102 = 2131230978;

    public static final int drawable7f08013e = 2131231038;

    public static final int drawable7f0801b0 = 2131231152;

    public static final int drawable7f080103 = 2131230979;

    public static final int drawable7f08013f = 2131231039;

    public static final int drawable7f0801b6 = 2131231158;

    public static final int drawable7f080104 = 2131230980;

    public static final int drawable7f080140 = 2131231040;

    public static final int drawable7f080307 = 2131231495;

    public static final int drawable7f080105 = 2131230981;

    public static final int drawable7f080141 = 2131231041;

    public static final int drawable7f080312 = 2131231506;

    public static final int drawable7f080106 = 2131230982;

    public static final int drawable7f080142 = 2131231042;

    public static final int drawable7f080341 = 2131231553;

    /**
     * From drawable7f080143 to drawable7f08015c the names run in order again, which makes this
     * stretch easier to scan than the interleaved run above.
     */
    public static final int drawable7f080143 = 2131231043;

    public static final int drawable7f080144 = 2131231044;

    public static final int drawable7f080145 = 2131231045;

    public static final int drawable7f080146 = 2131231046;

    public static final int drawable7f080147 = 2131231047;

    public static final int drawable7f080148 = 2131231048;

    public static final int drawable7f080149 = 2131231049;

    public static final int drawable7f08014a = 2131231050;

    public static final int drawable7f08014b = 2131231051;

    public static final int drawable7f08014c = 2131231052;

    public static final int drawable7f08014d = 2131231053;

    public static final int drawable7f08014f = 2131231055;

    public static final int drawable7f080150 = 2131231056;

    public static final int drawable7f080151 = 2131231057;

    public static final int drawable7f080152 = 2131231058;

    public static final int drawable7f080153 = 2131231059;

    public static final int drawable7f080154 = 2131231060;

    public static final int drawable7f080155 = 2131231061;

    public static final int drawable7f080156 = 2131231062;

    public static final int drawable7f080157 = 2131231063;

    public static final int drawable7f080158 = 2131231064;

    public static final int drawable7f080159 = 2131231065;

    public static final int drawable7f08015a = 2131231066;

    public static final int drawable7f08015b = 2131231067;

    public static final int drawable7f08015c = 2131231068;

    /**
     * The names move to the 7f0803xx range for the rest of the literal block.
     */
    public static final int drawable7f080342 = 2131231554;

    public static final int drawable7f080349 = 2131231561;

    public static final int drawable7f08034b = 2131231563;

    public static final int drawable7f08035d = 2131231581;

    public static final int drawable7f08035e = 2131231582;

    public static final int drawable7f080360 = 2131231584;

    public static final int drawable7f080362 = 2131231586;

    public static final int drawable7f080364 = 2131231588;

    public static final int drawable7f080366 = 2131231590;

    public static final int drawable7f080368 = 2131231592;

    public static final int drawable7f080369 = 2131231593;

    public static final int drawable7f08036a = 2131231594;

    public static final int drawable7f080370 = 2131231600;

    public static final int drawable7f080375 = 2131231605;

    public static final int drawable7f080376 = 2131231606;

    public static final int drawable7f080377 = 2131231607;

    public static final int drawable7f080381 = 2131231617;

    public static final int drawable7f080382 = 2131231618;

    public static final int drawable7f080387 = 2131231623;

    public static final int drawable7f080389 = 2131231625;

    public static final int drawable7f080390 = 2131231632;

    public static final int drawable7f080391 = 2131231633;

    public static final int drawable7f0803a6 = 2131231654;

    public static final int drawable7f0803a7 = 2131231655;

    /**
     * This is the last literal field; every field after it reads its id from the generated
     * R.drawable class instead.
     */
    public static final int drawable7f0803a8 = 2131231656;
    // Drawables that the screens name without a number; placeholders in res/drawable/common_*.xml.
    public static final int DIALOG_ICON = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_dialog_icon;

    /**
     * It reads the same R.drawable.common_error_icon field as errorIcon further down, so the two
     * names always hold one id.
     */
    public static final int ERROR_ICON = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_error_icon;

    /**
     * The upper-case names in this run differ from the camelCase and snake_case names below only
     * in style. Each reads its own R.drawable field, and none is computed from another.
     */
    public static final int ICON_CONFIRM = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_icon_confirm;

    public static final int ICON_INFO = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_icon_info;

    public static final int ICON_WARNING = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_icon_warning;

    public static final int K1 = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_k1;

    public static final int alertIcon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_alert_icon;

    public static final int audience_follower = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_audience_follower;

    public static final int audience_follower_not = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_audience_follower_not;

    public static final int badge_owner = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_badge_owner;

    public static final int bubble = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_bubble;

    /**
     * The christmas set starts here. It has seven checked icons (a to g), three date-range icons,
     * two info icons, four navigation icons, a loading image, a refresh icon, a healing text
     * drawable and two tile backgrounds.
     */
    public static final int christmas_checked_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_checked_icon_a;

    public static final int christmas_checked_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_checked_icon_b;

    public static final int christmas_checked_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_checked_icon_c;

    public static final int christmas_checked_icon_d = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_checked_icon_d;

    public static final int christmas_checked_icon_e = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_checked_icon_e;

    public static final int christmas_checked_icon_f = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_checked_icon_f;

    public static final int christmas_checked_icon_g = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_checked_icon_g;

    /**
     * Christmas declares date-range icons a to c only, while valentine and white_day declare a to
     * d. Code that picks one of these by letter cannot rely on a fourth christmas entry.
     */
    public static final int christmas_date_range_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_date_range_icon_a;

    public static final int christmas_date_range_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_date_range_icon_b;

    public static final int christmas_date_range_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_date_range_icon_c;

    public static final int christmas_healing_text = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_healing_text;

    public static final int christmas_info_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_info_icon_a;

    public static final int christmas_info_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_info_icon_b;

    public static final int christmas_loading_image = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_loading_image;

    public static final int christmas_navigation_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_navigation_icon_a;

    public static final int christmas_navigation_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_navigation_icon_b;

    public static final int christmas_navigation_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_navigation_icon_c;

    public static final int christmas_navigation_icon_d = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_navigation_icon_d;

    public static final int christmas_refresh_icon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_refresh_icon;

    public static final int christmas_tile_background_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_tile_background_a;

    public static final int christmas_tile_background_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_christmas_tile_background_b;

    public static final int close = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_close;

    /**
     * Despite the Color suffix, this holds a drawable resource id, as do commentTitleColor,
     * noneColor, tipBackgroundColor, tipTitleColor and unpublishColor. Pass it where a drawable id
     * is expected, not a color.
     */
    public static final int commentBackgroundColor = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_comment_background_color;

    public static final int commentTitleColor = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_comment_title_color;

    public static final int countIcon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_count_icon;

    /**
     * Course icons are numbered from 0 to 4, so the first is course_icon_0, unlike the theme sets,
     * which are lettered from a.
     */
    public static final int course_icon_0 = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_course_icon_0;

    public static final int course_icon_1 = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_course_icon_1;

    public static final int course_icon_2 = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_course_icon_2;

    public static final int course_icon_3 = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_course_icon_3;

    public static final int course_icon_4 = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_course_icon_4;

    public static final int defaultPlaceholder = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_placeholder;

    /**
     * The default set follows the theme layout only in part. It has date-range a to c, info a and
     * b, navigation a to d, a loading image, a refresh icon and healing text. It declares only
     * tile_background_a, adds default_top_inset, and has no checked_icon entries.
     */
    public static final int default_date_range_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_date_range_icon_a;

    public static final int default_date_range_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_date_range_icon_b;

    public static final int default_date_range_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_date_range_icon_c;

    public static final int default_healing_text = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_healing_text;

    public static final int default_info_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_info_icon_a;

    public static final int default_info_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_info_icon_b;

    public static final int default_loading_image = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_loading_image;

    public static final int default_navigation_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_navigation_icon_a;

    public static final int default_navigation_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_navigation_icon_b;

    public static final int default_navigation_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_navigation_icon_c;

    public static final int default_navigation_icon_d = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_navigation_icon_d;

    public static final int default_refresh_icon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_refresh_icon;

    public static final int default_tile_background_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_tile_background_a;

    public static final int default_top_inset = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_default_top_inset;

    /**
     * This is a different resource from listDivider and list_divider, which both read
     * common_list_divider rather than common_divider.
     */
    public static final int divider = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_divider;

    public static final int e2 = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_e2;

    public static final int enabledBackground = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_enabled_background;

    /**
     * This is a second name for the id ERROR_ICON holds.
     */
    public static final int errorIcon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_error_icon;

    /**
     * Halloween repeats the christmas layout field for field: checked a to g, date range a to c,
     * info a and b, navigation a to d, loading, refresh, healing text and two tile backgrounds.
     */
    public static final int halloween_checked_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_checked_icon_a;

    public static final int halloween_checked_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_checked_icon_b;

    public static final int halloween_checked_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_checked_icon_c;

    public static final int halloween_checked_icon_d = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_checked_icon_d;

    public static final int halloween_checked_icon_e = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_checked_icon_e;

    public static final int halloween_checked_icon_f = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_checked_icon_f;

    public static final int halloween_checked_icon_g = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_checked_icon_g;

    public static final int halloween_date_range_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_date_range_icon_a;

    public static final int halloween_date_range_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_date_range_icon_b;

    public static final int halloween_date_range_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_date_range_icon_c;

    public static final int halloween_healing_text = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_healing_text;

    public static final int halloween_info_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_info_icon_a;

    public static final int halloween_info_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_info_icon_b;

    public static final int halloween_loading_image = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_loading_image;

    public static final int halloween_navigation_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_navigation_icon_a;

    public static final int halloween_navigation_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_navigation_icon_b;

    public static final int halloween_navigation_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_navigation_icon_c;

    public static final int halloween_navigation_icon_d = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_navigation_icon_d;

    public static final int halloween_refresh_icon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_refresh_icon;

    public static final int halloween_tile_background_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_tile_background_a;

    public static final int halloween_tile_background_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_halloween_tile_background_b;

    /**
     * It reads common_ic_web_to, the same field ic_web_to reads, so the two names are
     * interchangeable.
     */
    public static final int icWebTo = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_web_to;

    public static final int ic_create_site = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_create_site;

    /**
     * These are not the same resource as infoDialogIcon, infoIcon or info; each of these reads a
     * distinct common_ drawable.
     */
    public static final int ic_dialog_info = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_dialog_info;

    public static final int ic_dialog_message = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_dialog_message;

    public static final int ic_dialog_ok = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_dialog_ok;

    public static final int ic_disclosure_default = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_disclosure_default;

    public static final int ic_disclosure_follower = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_disclosure_follower;

    public static final int ic_notice = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_notice;

    /**
     * Each type icon has a _small variant backed by its own resource; this class does not derive
     * one from the other.
     */
    public static final int ic_type_radio = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_type_radio;

    public static final int ic_type_radio_small = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_type_radio_small;

    public static final int ic_type_video = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_type_video;

    public static final int ic_type_video_small = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_type_video_small;

    public static final int ic_web_to = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_web_to;

    public static final int iconPending = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_icon_pending;

    /**
     * This is one of several placeholder ids. iconPlaceholder, imagePlaceholder, placeholder,
     * defaultPlaceholder and userIconPlaceholder each read a different common_ drawable, so they
     * are not interchangeable.
     */
    public static final int iconPlaceholder = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_icon_placeholder;

    public static final int icon_discord = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_icon_discord;

    public static final int icon_service_video = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_icon_service_video;

    public static final int icon_spotify = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_icon_spotify;

    public static final int image = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_image;

    public static final int imagePlaceholder = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_image_placeholder;

    public static final int info = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_info;

    public static final int infoDialogIcon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_info_dialog_icon;

    public static final int infoIcon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_info_icon;

    /**
     * listDivider and list_divider read the same common_list_divider field, so they always hold
     * equal ids.
     */
    public static final int listDivider = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_list_divider;

    public static final int list_divider = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_list_divider;

    public static final int m2 = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_m2;

    public static final int menuCellBackground = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_menu_cell_background;

    public static final int menuItemBackground = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_menu_item_background;

    public static final int nicknameDialogIcon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_nickname_dialog_icon;

    /**
     * This is distinct from iconNone at the top: noIcon reads common_no_icon, while iconNone reads
     * ic_group_chat_action_none.
     */
    public static final int noIcon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_no_icon;

    public static final int noneColor = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_none_color;

    public static final int okDialogIcon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ok_dialog_icon;

    public static final int ownerBubble = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_owner_bubble;

    public static final int placeholder = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_placeholder;

    public static final int purchaseIcon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_purchase_icon;

    public static final int r2 = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_r2;

    public static final int s2 = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_s2;

    public static final int selectedBackground = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_selected_background;

    /**
     * The default, off and on setting icons are three separate drawables; nothing in this class
     * maps a setting value to one of them.
     */
    public static final int settingIconDefault = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_setting_icon_default;

    public static final int settingIconOff = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_setting_icon_off;

    public static final int settingIconOn = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_setting_icon_on;

    public static final int tipBackgroundColor = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_tip_background_color;

    public static final int tipTitleColor = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_tip_title_color;

    public static final int unpublishColor = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_unpublish_color;

    public static final int userIconPlaceholder = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_user_icon_placeholder;

    /**
     * Valentine follows the christmas layout except for its date-range icons, which run from a to
     * d instead of a to c.
     */
    public static final int valentine_checked_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_checked_icon_a;

    public static final int valentine_checked_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_checked_icon_b;

    public static final int valentine_checked_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_checked_icon_c;

    public static final int valentine_checked_icon_d = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_checked_icon_d;

    public static final int valentine_checked_icon_e = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_checked_icon_e;

    public static final int valentine_checked_icon_f = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_checked_icon_f;

    public static final int valentine_checked_icon_g = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_checked_icon_g;

    public static final int valentine_date_range_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_date_range_icon_a;

    public static final int valentine_date_range_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_date_range_icon_b;

    public static final int valentine_date_range_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_date_range_icon_c;

    /**
     * The d date-range icon is declared only by the valentine and white_day sets.
     */
    public static final int valentine_date_range_icon_d = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_date_range_icon_d;

    public static final int valentine_healing_text = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_healing_text;

    public static final int valentine_info_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_info_icon_a;

    public static final int valentine_info_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_info_icon_b;

    public static final int valentine_loading_image = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_loading_image;

    public static final int valentine_navigation_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_navigation_icon_a;

    public static final int valentine_navigation_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_navigation_icon_b;

    public static final int valentine_navigation_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_navigation_icon_c;

    public static final int valentine_navigation_icon_d = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_navigation_icon_d;

    public static final int valentine_refresh_icon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_refresh_icon;

    public static final int valentine_tile_background_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_tile_background_a;

    public static final int valentine_tile_background_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_valentine_tile_background_b;

    public static final int warning = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_warning;

    /**
     * White day matches valentine field for field: checked a to g, date range a to d, info a and
     * b, navigation a to d, loading, refresh, healing text and two tile backgrounds.
     */
    public static final int white_day_checked_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_checked_icon_a;

    public static final int white_day_checked_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_checked_icon_b;

    public static final int white_day_checked_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_checked_icon_c;

    public static final int white_day_checked_icon_d = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_checked_icon_d;

    public static final int white_day_checked_icon_e = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_checked_icon_e;

    public static final int white_day_checked_icon_f = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_checked_icon_f;

    public static final int white_day_checked_icon_g = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_checked_icon_g;

    public static final int white_day_date_range_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_date_range_icon_a;

    public static final int white_day_date_range_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_date_range_icon_b;

    public static final int white_day_date_range_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_date_range_icon_c;

    public static final int white_day_date_range_icon_d = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_date_range_icon_d;

    public static final int white_day_healing_text = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_healing_text;

    public static final int white_day_info_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_info_icon_a;

    public static final int white_day_info_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_info_icon_b;

    public static final int white_day_loading_image = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_loading_image;

    public static final int white_day_navigation_icon_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_navigation_icon_a;

    public static final int white_day_navigation_icon_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_navigation_icon_b;

    public static final int white_day_navigation_icon_c = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_navigation_icon_c;

    public static final int white_day_navigation_icon_d = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_navigation_icon_d;

    public static final int white_day_refresh_icon = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_refresh_icon;

    public static final int white_day_tile_background_a = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_tile_background_a;

    /**
     * This is the last field. Since the class has no methods, a new drawable is added as a field
     * here; an R-based field compiles only if its resource exists.
     */
    public static final int white_day_tile_background_b = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_white_day_tile_background_b;

}
