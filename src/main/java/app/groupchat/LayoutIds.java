/*
 * Collects layout resource ids under the names the bindings and screens use, each a static final
 * int copied from the app's R when the class is initialised. The right-hand side, not the
 * constant's name, decides which XML is inflated. For example, item_header, list_refresh and
 * urlImageItem point at layouts with the app_binding_ prefix.
 */
package app.groupchat;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class LayoutIds {
    /**
     * Keeps the class a holder of constants; nothing in it creates an instance.
     */
    private LayoutIds() {
    }

    /**
     * Changing a value here sends every user of that constant to another layout, and the file
     * named on the right must exist in res/layout.
     */
    public static final int editTextScreen = com.dalvorix.skiyaki.bitfanUser.R.layout.edit_text_screen;
    public static final int MEMBER_ACTIONS_SHEET = com.dalvorix.skiyaki.bitfanUser.R.layout.member_actions_sheet;
    public static final int MESSAGE_ACTIONS_SHEET = com.dalvorix.skiyaki.bitfanUser.R.layout.table_card;
    public static final int fadingImageView = com.dalvorix.skiyaki.bitfanUser.R.layout.fading_image_view;
    public static final int coordinatorScreen = com.dalvorix.skiyaki.bitfanUser.R.layout.coordinator_screen;
    public static final int groupChatAction = com.dalvorix.skiyaki.bitfanUser.R.layout.group_chat_action;
    public static final int ownerImages = com.dalvorix.skiyaki.bitfanUser.R.layout.group_chat_owner_images;
    public static final int groupChatCard = com.dalvorix.skiyaki.bitfanUser.R.layout.group_chat_card;
    public static final int groupChatComment = com.dalvorix.skiyaki.bitfanUser.R.layout.group_chat_comment;
    public static final int groupChatDetail = com.dalvorix.skiyaki.bitfanUser.R.layout.group_chat_detail;
    public static final int groupChatMedia = com.dalvorix.skiyaki.bitfanUser.R.layout.group_chat_media;
    public static final int groupChatMessage = com.dalvorix.skiyaki.bitfanUser.R.layout.group_chat_message;
    public static final int item_header = com.dalvorix.skiyaki.bitfanUser.R.layout.app_binding_item_header;
    public static final int list_refresh = com.dalvorix.skiyaki.bitfanUser.R.layout.app_binding_list_refresh;
    public static final int messageItem = com.dalvorix.skiyaki.bitfanUser.R.layout.message_item;
    public static final int profileItem = com.dalvorix.skiyaki.bitfanUser.R.layout.profile_item;
    public static final int settings = com.dalvorix.skiyaki.bitfanUser.R.layout.settings;
    public static final int settingsSwitch = com.dalvorix.skiyaki.bitfanUser.R.layout.settings_switch;
    public static final int swipeList = com.dalvorix.skiyaki.bitfanUser.R.layout.swipe_list;
    public static final int urlImageItem = com.dalvorix.skiyaki.bitfanUser.R.layout.app_binding_url_image_item;
}
