/*
 * Aliases the talk screens' layouts from the app's R class as int resource ids. Most constants
 * carry their layout's name in camel or snake case, but card, galvaTroUser and list_screen point
 * at talk_card, galva_tro_user_list and galvatro_list_screen, so when renaming a layout, search by
 * the R name.
 */
package app.galvatro;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * レイアウトID.
 */
public abstract class LayoutIds {
    /**
     * Every constant here is copied from R at class initialisation; none of them is computed.
     */
    public static final int banUserDialog = R.layout.ban_user_dialog;
    public static final int card = R.layout.talk_card;
    public static final int cardImage = R.layout.card_image;
    public static final int card_item = R.layout.card_item;
    public static final int event_detail = R.layout.event_detail;
    public static final int galvaTroUser = R.layout.galva_tro_user_list;
    public static final int imageTile = R.layout.image_tile;
    public static final int list_screen = R.layout.galvatro_list_screen;
    public static final int owner_event = R.layout.owner_event;
    public static final int personal_talk = R.layout.personal_talk;
    /**
     * Upper case, unlike its neighbours, but an ordinary int resource id like the rest.
     */
    public static final int PERSONAL_TALK_USER_ITEM = R.layout.personal_talk_user_item;
    public static final int prepare = R.layout.prepare;
    public static final int prepareMute = R.layout.prepare_mute;
    public static final int prepareVideo = R.layout.prepare_video;
    public static final int talkBan = R.layout.talk_ban;
    public static final int talkCanceled = R.layout.talk_canceled;
    public static final int talkMuteSmall = R.layout.talk_mute_small;
    public static final int talkMuteStandard = R.layout.talk_mute_standard;
    public static final int talkDetail = R.layout.talk_detail;
    public static final int talk = R.layout.talk;
    public static final int talkScreen = R.layout.talk_screen;
    public static final int talkVideo = R.layout.talk_video;
}
