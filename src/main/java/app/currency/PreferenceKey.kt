/*
 * Maps each stored preference to its fixed key string, which key() returns.
 */
package app.currency

/**
 * The keys of the values the app keeps in its default SharedPreferences.
 */
enum class PreferenceKey(private val value: String) {
    /**
     * The strings are what stored preferences are found under, so changing one loses the saved
     * value, while renaming a constant does not.
     */
    AccessToken("access_token"),
    RefreshToken("refresh_token"),
    IdToken("id_token"),
    NotificationToken("notification_token"),
    LatestOwnerKey("latest_owner_key"),
    AgoraTerminalId("agora_terminal_id"),
    AppLanguage("app_language"),
    MultiAccountSetting("multi_account_setting"),
    Purchase("purchase"),
    BroadcastPublishSetting("broadcast_publish_setting"),
    GalvaTroPublishSetting("galvatro_publish_setting"),
    VideoFilterSetting("video_filter_setting"),
    ;

    fun key(): String = value
}
