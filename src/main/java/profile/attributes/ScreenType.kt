/*
 * Gives each tab its screen_type string for the analysis log. None's string is empty, and
 * requiresOwner is true for Owner alone.
 */
package profile.attributes

/**
 * 画面（タブ）の種類
 *
 * @param value 解析ログの screen_type の値
 */
enum class ScreenType(val value: String) {
    None(""),
    Home("home"),
    Notice("notice"),
    MyPage("mypage"),
    Owner("owner"),
    Article("article"),
    GroupChat("group_chat"),
    MemberInfo("member_info");

    /** Whether the tab is the owner's, which shows only while the user's lorderio is enabled. */
    fun requiresOwner(): Boolean = this == Owner
}
