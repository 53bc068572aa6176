/*
 * Gathers string and drawable ids for the notice screens: tab labels and icons, the empty-list
 * text and one text per kind of notice. Each constant is a compile-time int taken from R, so the
 * class holds no state.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * String and drawable resources of the notice screens.
 */
public final class ResIds {
    /**
     * A private constructor keeps this a holder of constants only.
     */
    private ResIds() {
    }

    public static final int allLabel = R.string.notice_all;
    public static final int messageLabel = R.string.notice_message;
    public static final int allIcon = R.drawable.notice_ic_all;
    public static final int messageIcon = R.drawable.notice_ic_message;
    public static final int noticeInfoTab = R.string.notice_info_tab;
    public static final int noticeNewsTab = R.string.notice_news_tab;
    public static final int emptyNotice = R.string.notice_empty;
    public static final int messageNotice = R.string.notice_message_info;
    public static final int birthdayNotice = R.string.notice_birthday;
    public static final int commentNotice = R.string.notice_comment;
    public static final int replyCommentNotice = R.string.notice_reply_comment;
    public static final int commentOwnerLikeNotice = R.string.notice_comment_owner_like;
    /**
     * Tips have two texts, one for a tip with a comment and one for a tip without.
     */
    public static final int tipWithComment = R.string.notice_tip_with_comment;
    public static final int tipWithoutComment = R.string.notice_tip_without_comment;
    public static final int groupChatReply = R.string.notice_group_chat_reply;
    public static final int groupChatMention = R.string.notice_group_chat_mention;
}
