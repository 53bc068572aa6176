/*
 * Two constants; ENTRIES holds them as an EnumEntries list built from values().
 */
package app.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthSession {
    SnsLink,
    ArticleList;

    private static final EnumEntries<AuthSession> ENTRIES = EnumEntriesKt.enumEntries(values());
}
