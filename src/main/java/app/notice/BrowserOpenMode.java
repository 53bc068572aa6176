package app.notice;

import fb.b_2;

public enum BrowserOpenMode {
    WebView,
    ChromeTab,
    ExternalBrowser;

    /**
     * Built once from values(), so it follows the declaration order above.
     */
    private static final fb.a_2 entries = b_2.a(values());
}
