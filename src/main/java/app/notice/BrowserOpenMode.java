/*
 * Defines three constants, WebView, ChromeTab and ExternalBrowser, and caches them as Kotlin
 * EnumEntries.
 */
package app.notice;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BrowserOpenMode {
    WebView,
    ChromeTab,
    ExternalBrowser;

    private static final EnumEntries<BrowserOpenMode> entries = EnumEntriesKt.enumEntries(values());
}
