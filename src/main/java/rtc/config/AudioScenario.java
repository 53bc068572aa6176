package rtc.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enumerates audio scenarios with non-contiguous codes 0, 3, 5, 7 and 8, so use getValue rather
 * than the ordinal. For example, Chatroom has ordinal 2 but value 5.
 */
public enum AudioScenario {
    Default(0),
    GameStreaming(3),
    Chatroom(5),
    Chorus(7),
    Meeting(8);

    private static final EnumEntries<AudioScenario> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    AudioScenario(int value) {
        this.value = value;
    }

    public static EnumEntries<AudioScenario> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
