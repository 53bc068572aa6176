/*
 * Immutable state of the notice browser screen, with two derived flags.
 */
package app.notice

data class NoticeInfoMessageBrowserDetailUiState(
    val isApiLoading: Boolean = false,
    val isPageLoading: Boolean = false,
    val canGoBack: Boolean = false,
    val canGoForward: Boolean = false,
    val tippable: Boolean = false,
    val title: String = "",
) {
    val isPageIdle: Boolean
        get() = !isPageLoading
    /**
     * True only when tippable and there is no page to go back to.
     */
    val isTippableOnly: Boolean
        get() = tippable && !canGoBack
}
