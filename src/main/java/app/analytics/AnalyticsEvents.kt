/*
 * Turns app actions into Firebase Analytics events whose parameters are all strings. Every public
 * method builds a map from parameter name to string value for one event and hands it to the
 * private logEvent. logEvent writes a debug line and forwards the map as a Bundle to
 * FirebaseAnalytics. Plain screen views share logScreenView with a fixed screen name and class,
 * while the detail, owner, button, link, message and stream events each build their own parameter
 * set, and some of them drop empty values first. No state is kept between calls, so the methods
 * can be called in any order and from any caller that can reach the object.
 */
package app.analytics

import android.content.Context
import attributes.ButtonType
import attributes.ContentType
import attributes.LinkType
import attributes.MessageType
import attributes.OwnerScreenType
import profile.attributes.ScreenType
import app.broadcast.BroadcastType
import app.broadcast.StreamQuality
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import logging.Logger
import app.common.res.StringRes
import rtc.config.VideoFilterType
import util.isNull

/**
 * Singleton with no mutable fields; FirebaseAnalytics is resolved again on every event through
 * getAnalytics, so nothing here has to be set up before the first log call.
 */
object AnalyticsEvents {
    /** The object under the form that callers reach it by (`AnalyticsEvents.instance.logX()`). */
    val instance: AnalyticsEvents get() = this

    /**
     * Sends the screen_view event with the caller's label as screen_name and a snake_case key as
     * screen_class; no user or owner id is attached, and nothing is filtered because both values
     * are fixed literals in every caller below.
     */
    private fun logScreenView(screenName: String, screenClass: String) {
        logEvent("screen_view", mapOf(
            "screen_name" to screenName, "screen_class" to screenClass
        ))
    }

    //screen_view_detail
    fun logScreenViewDetail(screenType: ScreenType, feedOwnerCode: String, ownerName: String, contentId: Long? = null, userId: String) {
        // empty parameters are not sent
        logEvent("screen_view_detail", mapOf(
            "screen_type" to screenType.value,
            "owner_code" to feedOwnerCode,
            "owner_name" to ownerName,
            "content_id" to contentId.toTextStr(),
            "user_id" to userId,
        ).filterValues { it.isNotEmpty() })
    }

    /**
     * Private owner variant of the detail event: it adds stock_code and logs under
     * screen_view_detail_owner. As in logScreenViewDetail, a null contentId becomes "" through
     * toTextStr and filterValues then removes every empty entry, so contentId = null with
     * stockCode = "" sends only the other non-empty keys (screen_type, owner_code, owner_name,
     * user_id).
     */
    private fun logOwnerScreenViewDetail(screenType: OwnerScreenType, ownerCode: String, stockCode: String, ownerName: String, contentId: Long?, userId: String) {
        logEvent("screen_view_detail_owner", mapOf(
            "screen_type" to screenType.value,
            "owner_code" to ownerCode,
            "stock_code" to stockCode,
            "owner_name" to ownerName,
            "content_id" to contentId.toTextStr(),
            "user_id" to userId,
        ).filterValues { it.isNotEmpty() })
    }

    /**
     * Only public route to logOwnerScreenViewDetail. lorderio.name becomes owner_name, and the
     * default contentId of null means content_id is left out of the event entirely rather than
     * sent empty.
     */
    fun logOwnerDetailView(screenType: OwnerScreenType, lorderio: OwnerLorderio, contentId: Long? = null, userId: String) {
        // The lorderio's feedOwnerCode is sent as owner_code, and stock.code becomes stock_code.
        // Callers only supply the screen type, optional content id and user id.
        this.logOwnerScreenViewDetail(screenType, lorderio.feedOwnerCode, lorderio.stock.code, lorderio.name, contentId, userId)
    }

    //btn_tap
    fun logButtonTap(type: ButtonType, userId: String) {
        // This map is not filtered, unlike the detail events, so an empty userId still reaches
        // analytics as an empty user_id parameter.
        logEvent("btn_tap", mapOf(
            "btn_type" to type.value,
            "user_id" to userId,
        ))
    }

    //external_link
    fun logExternalLink(screenType: ScreenType, feedOwnerCode: String, ownerName: String, linkType: LinkType, externalLink: String, userId: String) {
        // All six parameters are sent exactly as given, empty ones included, because there is no
        // filterValues step here; externalLink goes out unchanged as a parameter value.
        logEvent("external_link", mapOf(
            "screen_type" to screenType.value,
            "owner_code" to feedOwnerCode,
            "owner_name" to ownerName,
            "link_type" to linkType.value,
            "external_link" to externalLink,
            "user_id" to userId
        ))
    }

    //show_message
    private fun logShowMessage(screenType: ScreenType, ownerCode: String, ownerName: String,
                               contentType: ContentType, contentId: String, messageKey: String,
                               messageType: MessageType, message: String, userId: String) {
        // Private and reached from logMemberRegistrationTrialFromWeb in this object. contentId is
        // already a String here, so an empty id is removed by the filter just like the other empty
        // fields.
        logEvent("show_message", mapOf(
            "screen_type" to screenType.value,
            "owner_code" to ownerCode,
            "owner_name" to ownerName,
            "content_type" to contentType.value,
            "content_id" to contentId,
            "message_key" to messageKey,
            "message_type" to messageType.value,
            "message" to message,
            "user_id" to userId,
        ).filterValues { it.isNotEmpty() })
    }

    /**
     * Fills show_message with fixed values: the owner screen type, the Info message type and a
     * constant message key. Only the owner, content and user fields come from the caller.
     */
    fun logMemberRegistrationTrialFromWeb(context: Context, feedOwnerCode: String, ownerName: String,
                                          contentType: ContentType, contentId: String, userId: String) {
        // The message text is resolved through the supplied Context's resources at call time, so
        // the string sent depends on which resource variant that Context selects.
        logShowMessage(
            screenType = ScreenType.Owner,
            ownerCode = feedOwnerCode,
            ownerName = ownerName,
            contentType = contentType,
            contentId = contentId,
            messageKey = "Web会員登録試行",
            messageType = MessageType.Info,
            message = context.getString(StringRes.web_member_registration_trial_message),
            userId = userId
        )
    }

    //stream_start
    fun logStreamStart(feedOwnerCode: String, ownerName: String,
                       streamId: Long, title: String,
                       type: BroadcastType,
                       isPortrait: Boolean,
                       isInCam: Boolean,
                       videoFilterType: VideoFilterType,
                       videoQuality: StreamQuality,
                       isVisibleViewerCount: Boolean) {
        // Maps each filter to the label sent as stream_mode, for example Pink to "type2". The when
        // is used as a value and has no else branch, so adding a VideoFilterType value needs a new
        // branch here before the code compiles.
        val streamMode = when (videoFilterType) {
            VideoFilterType.None -> "off"
            VideoFilterType.Natural -> "type1"
            VideoFilterType.Pink -> "type2"
            VideoFilterType.White -> "type3"
            VideoFilterType.Custom -> "custom"
        }
        // video-only parameters are sent empty for radio streams
        fun emptyIfRadio(type: BroadcastType, value: String): String {
            // Only Video keeps the value; any other BroadcastType yields "".
            return if (type == BroadcastType.Video) {
                // Returned unchanged for video, so the orientation, camera, mode and quality
                // labels computed in the call below pass straight through.
                value
            } else {
                ""
            }
        }

        // The map is not filtered, so a radio stream still carries the four video keys, each with
        // an empty value. For example, a radio stream with isPortrait = true sends
        // stream_orientation = "" rather than "portrait". stream_visible_viewer_count is filled
        // for both types, and streamId is sent as its decimal string.
        logEvent("stream_start", mapOf(
            "owner_code" to feedOwnerCode,
            "owner_name" to ownerName,
            "stream_id" to streamId.toString(),
            "stream_title" to title,
            "stream_type" to when (type) { BroadcastType.Video -> "video"; BroadcastType.Radio -> "radio" },
            "stream_orientation" to emptyIfRadio(type, (if (isPortrait) "portrait" else "landscape")),
            "stream_cam" to emptyIfRadio(type, (if (isInCam) "incam" else "outcam")),
            "stream_mode" to emptyIfRadio(type, streamMode),
            "stream_quality" to emptyIfRadio(type, when (videoQuality) { StreamQuality.Standard -> "standard"; StreamQuality.High -> "high" }),
            "stream_visible_viewer_count" to isVisibleViewerCount.toOnOff(),
        ))
    }

    /**
     * Each screen-view method from here on passes a fixed pair to logScreenView: the first string
     * becomes screen_name and the second becomes screen_class. Renaming either string changes the
     * value recorded for that screen from then on.
     */
    fun logLanguageSettingView() {
        logScreenView("言語設定画面", "language_setting_view")
    }

    fun logTermView() {
        logScreenView("利用規約画面", "term_view")
    }

    fun logSctView() {
        logScreenView("特定商取引法に基づく表記画面", "sct_view")
    }

    fun logUnsubscribeMemberView() {
        logScreenView("会員登録解除画面", "unsubscribe_member_view")
    }

    fun logUnsubscribeEnqueteView() {
        logScreenView("解約アンケート画面", "unsubscribe_enquete_view")
    }

    fun logManageSiteView() {
        logScreenView("サイト管理画面", "manage_site_view")
    }

    fun logSiteSettingView() {
        logScreenView("サイト設定画面", "site_setting_view")
    }

    fun logIdentificationView() {
        logScreenView("本人確認申請画面", "identification_view")
    }

    fun logChannelSettingView() {
        logScreenView("Nexaro発行チャンネル設定画面", "channel_setting_view")
    }

    fun logContactView() {
        logScreenView("お問い合わせ画面", "contact_view")
    }

    fun logMuteSettingView() {
        logScreenView("ミュート設定画面", "mute_setting_view")
    }

    fun logSettingTalkRehearsalView() {
        logScreenView("設定のリハーサル画面", "setting_talk_rehearsal_view")
    }

    fun logSettingView() {
        logScreenView("設定画面", "setting_view")
    }

    fun logPrivacyView() {
        logScreenView("プライパシーポリシー画面", "privacy_view")
    }

    fun logQuestionView() {
        logScreenView("よくある質問画面", "question_view")
    }

    fun logTopView() {
        logScreenView("トップ画面", "top_view")
    }

    fun logHomeView() {
        logScreenView("ホーム画面", "home_view")
    }

    fun logSelectMultiAccountView() {
        logScreenView("複数アカウント選択画面", "select_multi_account_view")
    }

    /**
     * Three ranking screens log under separate screen_class keys (heart_ranking_month_view,
     * heart_ranking_today_view, heart_ranking_view), so the caller has to pick the method matching
     * the screen actually shown.
     */
    fun logHeartRankingMonthView() {
        logScreenView("今月チップランキング画面", "heart_ranking_month_view")
    }

    fun logHeartRankingTodayView() {
        logScreenView("今日チップランキング画面", "heart_ranking_today_view")
    }

    fun logHeartRankingView() {
        logScreenView("チップランキング画面", "heart_ranking_view")
    }

    fun logMailResendView() {
        logScreenView("メール認証再送信画面", "mail_resend_view")
    }

    fun logMailReceiveSettingView() {
        logScreenView("メール受信許可設定画面", "mail_receive_setting_view")
    }

    fun logPasswordResetMailInputView() {
        logScreenView("パスワード再設定メール入力画面", "password_reset_mail_input_view")
    }

    fun logResetPasswordView() {
        logScreenView("パスワードリセット画面", "reset_password_view")
    }

    fun logForgetPasswordResetView() {
        logScreenView("パスワード忘れでパスワード再設定画面", "forget_password_reset_view")
    }

    fun logNewsDetailView() {
        logScreenView("ニュース詳細画面", "news_detail_view")
    }

    fun logNewsListView() {
        logScreenView("ニュース一覧画面", "news_list_view")
    }

    fun logSignupInputView() {
        logScreenView("新規登録入力画面", "signup_input_view")
    }

    fun logSignupView() {
        logScreenView("新規登録画面", "signup_view")
    }

    fun logLoginInputView() {
        logScreenView("ログイン入力画面", "login_input_view")
    }

    fun logCreateUserView() {
        logScreenView("ニックネーム登録画面", "create_user_view")
    }

    fun logLoginView() {
        logScreenView("ログイン画面", "login_view")
    }

    fun logDeleteAccountView() {
        logScreenView("アカウント削除画面", "delete_account_view")
    }

    fun logMyPageView() {
        logScreenView("マイページ画面", "my_page_view")
    }

    fun logMypageFollowListView() {
        logScreenView("マイページのフォロー一覧画面", "mypage_follow_list_view")
    }

    fun logMypageFollowListMemberView() {
        logScreenView("マイページのフォローメンバー一覧画面", "mypage_follow_list_member_view")
    }

    fun logArticleListView() {
        logScreenView("記事一覧画面", "article_list_view")
    }

    fun logArticleView() {
        logScreenView("記事詳細画面", "article_view")
    }

    fun logArticleInstagramListView() {
        logScreenView("Instagram記事一覧画面", "article_instagram_list_view")
    }

    fun logArticleYoutubeListView() {
        logScreenView("Youtube記事一覧画面", "article_youtube_list_view")
    }

    fun logWalletView() {
        logScreenView("ウォレット画面", "wallet_view")
    }

    fun logTipHistoryView() {
        logScreenView("ハート履歴画面", "tip_history_view")
    }

    fun logTipUserHistoryView() {
        logScreenView("ハート履歴ユーザー画面", "tip_user_history_view")
    }

    fun logNoticeMessageListView() {
        logScreenView("お知らせメッセージ一覧画面", "notice_message_list_view")
    }

    fun logNoticeMessageDetailView() {
        logScreenView("お知らせメッセージ詳細画面", "notice_message_detail_view")
    }

    fun logNoticeAllListView() {
        logScreenView("お知らせすべて一覧画面", "notice_all_list_view")
    }

    fun logSettingProfileView() {
        logScreenView("プロフィール編集画面", "setting_profile_view")
    }

    fun logSettingMailView() {
        logScreenView("メールアドレス設定画面", "setting_mail_view")
    }

    fun logLorderioSettingView() {
        logScreenView("ファンクラブ設定画面", "lorderio_setting_view")
    }

    fun logMemberInfoView() {
        logScreenView("メンバー情報画面", "member_info_view")
    }

    fun logNotificationSettingView() {
        logScreenView("通知設定画面", "notification_setting_view")
    }

    fun logNotificationTestView() {
        logScreenView("通知テスト画面", "notification_test_view")
    }

    fun logUserTalkListView() {
        logScreenView("マイページのトーク一覧", "user_talk_list_view")
    }

    fun logUserTalkDetailView() {
        logScreenView("ユーザ側トーク詳細画面", "user_talk_detail_view")
    }

    fun logUserTalkPrepareView() {
        logScreenView("ユーザ側トーク・準備画面", "user_talk_prepare_view")
    }

    fun logUserTalkTalkView() {
        logScreenView("ユーザ側トーク画面", "user_talk_talk_view")
    }

    fun logUserTalkPhotoView() {
        logScreenView("ユーザ側写真画面", "user_talk_photo_view")
    }

    fun logUserInfoView() {
        logScreenView("ユーザー情報画面", "user_info_view")
    }

    /**
     * The method name and the screen_class differ here: callers reach it as logGarreZaListView,
     * while the event carries sns_account_list_view.
     */
    fun logGarreZaListView() {
        logScreenView("SNSリンク一覧画面", "sns_account_list_view")
    }

    fun logSnsLinkSettingView() {
        logScreenView("SNS連携設定画面", "sns_link_setting_view")
    }

    /**
     * The owner_ prefixed screen classes from here on are separate keys from the user-side ones
     * above, such as owner_talk_talk_view versus user_talk_talk_view.
     */
    fun logOwnerView() {
        logScreenView("オーナー画面", "owner_view")
    }

    fun logOwnerArticleDetailView() {
        logScreenView("オーナー側記事詳細画面", "owner_article_detail_view")
    }

    fun logOwnerGroupChatListView() {
        logScreenView("オーナー側グループチャット一覧画面", "owner_group_chat_list_view")
    }

    fun logOwnerTalkDetailView() {
        logScreenView("オーナー側トーク詳細画面", "owner_talk_detail_view")
    }

    fun logOwnerTalkPrepareView() {
        logScreenView("オーナー側トーク・準備画面", "owner_talk_prepare_view")
    }

    fun logOwnerTalkRehearsalView() {
        logScreenView("オーナー側リハーサル画面", "owner_talk_rehearsal_view")
    }

    fun logOwnerTalkTalkView() {
        logScreenView("オーナー側トーク画面", "owner_talk_talk_view")
    }

    fun logOwnerTalkUserListView() {
        logScreenView("オーナー側トーク・参加者一覧", "owner_talk_user_list_view")
    }

    fun logOwnerTopTalkListView() {
        logScreenView("サイト管理トーク一覧画面", "owner_top_talk_list_view")
    }

    fun logOwnerTopBroadcastListView() {
        logScreenView("オーナートップのライブ配信一覧画面", "owner_top_broadcast_list_view")
    }

    fun logOwnerTopBroadcastArchiveView() {
        logScreenView("オーナートップのライブ配信詳細画面", "owner_top_broadcast_archive_view")
    }

    /**
     * Four heart-sending screens each get their own screen_class (article, broadcast, group chat,
     * direct message), so one shared screen with a context flag would not map onto them.
     */
    fun logTipPublishView() {
        logScreenView("記事詳細ハート送る画面", "tip_publish_view")
    }

    fun logBroadcastTipPublishView() {
        logScreenView("配信ハート送る画面", "broadcast_tip_publish_view")
    }

    fun logGroupTipPublishView() {
        logScreenView("グループチャットハート送る画面", "group_tip_publish_view")
    }

    fun logDirectMessageTipPublishView() {
        logScreenView("ダイレクトメッセージハート送る画面", "direct_message_tip_publish_view")
    }

    fun logRegisterMemberView() {
        logScreenView("会員登録画面", "register_member_view")
    }

    fun logRegisterMemberMultiCoursesView() {
        logScreenView("複数コース選択画面", "register_member_multi_courses_view")
    }

    fun logWebArticleEditView() {
        logScreenView("ウェブ記事編集画面", "web_article_edit_view")
    }

    fun logWebArticlePublishView() {
        logScreenView("ウェブ記事投稿画面", "web_article_publish_view")
    }

    fun logArticleEditView() {
        logScreenView("記事編集画面", "article_edit_view")
    }

    fun logArticlePublishView() {
        logScreenView("記事投稿画面", "article_publish_view")
    }

    fun logLinkPublishView() {
        logScreenView("リンク投稿画面", "link_publish_view")
    }

    /**
     * The site_manage_ classes repeat the follower and ranking screens under a distinct prefix,
     * which keeps them apart from heart_ranking_view and its month and today variants.
     */
    fun logSiteManageFollowersListView() {
        logScreenView("サイト管理のフォロワー一覧画面", "site_manage_followers_list_view")
    }

    fun logSiteManageHeartRankingTodayView() {
        logScreenView("サイト管理の今日チップランキング画面", "site_manage_heart_ranking_today_view")
    }

    fun logSiteManageHeartRankingMonthView() {
        logScreenView("サイト管理の今月チップランキング画面", "site_manage_heart_ranking_month_view")
    }

    fun logSiteManageHeartRankingView() {
        logScreenView("サイト管理のチップランキング画面", "site_manage_heart_ranking_view")
    }

    fun logSiteManageMemberListView() {
        logScreenView("サイト管理の会員一覧画面", "site_manage_member_list_view")
    }

    fun logFanListView() {
        logScreenView("ファン一覧画面", "fan_list_view")
    }

    /**
     * The broadcast screen views record navigation only; details such as stream type and quality
     * are sent separately through logStreamStart.
     */
    fun logBroadcastPrepareView() {
        logScreenView("ライブ準備画面", "broadcast_prepare_view")
    }

    fun logBroadcastSubscriberView() {
        logScreenView("ライブ受信画面", "broadcast_subscriber_view")
    }

    fun logBroadcastListView() {
        logScreenView("ライブ配信一覧画面", "broadcast_list_view")
    }

    fun logBroadcastPublishView() {
        logScreenView("ライブ配信画面", "broadcast_publish_view")
    }

    fun logBroadcastReservationEditView() {
        logScreenView("ライブ配信予約配信編集画面", "broadcast_reservation_edit_view")
    }

    fun logBroadcastArchiveView() {
        logScreenView("ライブ配信詳細画面", "broadcast_archive_view")
    }

    fun logBroadcastEnqueteAcceptingView() {
        logScreenView("ライブ配信アンケート受付画面", "broadcast_enquete_accepting_view")
    }

    fun logBroadcastEnqueteResultView() {
        logScreenView("ライブ配信アンケート結果画面", "broadcast_enquete_result_view")
    }

    fun logEditBroadcastView() {
        logScreenView("ライブ配信アーカイブ編集画面", "edit_broadcast_view")
    }

    /**
     * The group chat screens below use one group_chat_ prefix per screen class, with separate keys
     * for creating and for editing settings.
     */
    fun logGroupChatView() {
        logScreenView("グループチャット画面", "group_chat_view")
    }

    fun logGroupChatCreateSettingView() {
        logScreenView("グループチャット設定作成画面", "group_chat_create_setting_view")
    }

    fun logGroupChatEditSettingView() {
        logScreenView("グループチャット設定編集画面", "group_chat_edit_setting_view")
    }

    fun logGroupChatEditProfileView() {
        logScreenView("グループチャットプロフィール編集画面", "group_chat_edit_profile_view")
    }

    fun logGroupChatReactionListView() {
        logScreenView("グループチャットリアクション一覧画面", "group_chat_reaction_list_view")
    }

    fun logGroupChatMemberListView() {
        logScreenView("グループチャットメンバー一覧画面", "group_chat_member_list_view")
    }

    fun logGroupChatSettingListView() {
        logScreenView("グループチャット設定一覧画面", "group_chat_setting_list_view")
    }

    /**
     * Looked up on each call rather than stored in a field, so the object keeps no reference to
     * FirebaseAnalytics.
     */
    private fun getAnalytics(): FirebaseAnalytics {
        return Firebase.analytics
    }

    /**
     * Sink for every event in this object. It first writes the name and the whole map to the debug
     * logger, then copies each entry into a ParametersBuilder and passes the resulting Bundle to
     * FirebaseAnalytics.logEvent.
     */
    private fun logEvent(name: String, params: Map<String, String>) {
        Logger.AppLogger.d("logEvent() name=$name params=$params")
        getAnalytics().logEvent(name, ParametersBuilder().apply {
            // Each value goes through the String overload of param, so numeric data such as
            // stream_id or content_id arrives in analytics as text rather than as a number
            // parameter.
            params.forEach {
                param(it.key, it.value)
            }
        }.bundle)
    }

    /**
     * Used for content ids. A receiver that isNull reports as null becomes "", which the filtering
     * callers then drop, while 42L becomes "42".
     */
    private fun Long?.toTextStr() = if (this.isNull()) "" else this.toString()

    /**
     * Used for stream_visible_viewer_count: true gives "on" and false gives "off", so this
     * parameter is never empty, even for radio streams.
     */
    private fun Boolean.toOnOff() = if (this) "on" else "off"
}
