/*
 * Four entries whose value is their name in snake_case; for example, MypageTab logs mypage_tab.
 */
package attributes

/** A kind sent with analytics events; [value] is the logged text. Its entries come with the screens that log them. */
enum class ButtonType(val value: String) {
    HomeTab("home_tab"),
    LorderioManagementTab("lorderio_management_tab"),
    NoticeTab("notice_tab"),
    MypageTab("mypage_tab"),
}
