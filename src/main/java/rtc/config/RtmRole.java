package rtc.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enumerates roles, each mapped to a fixed lowercase string returned by getKey. For example,
 * Publisher gives "publisher".
 */
public enum RtmRole {
    RtmUser("rtm_user"),
    Publisher("publisher"),
    Subscriber("subscriber");

    private static final EnumEntries<RtmRole> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String key;

    RtmRole(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
