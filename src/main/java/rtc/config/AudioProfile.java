/*
 * Enumerates audio profiles, each tied to a fixed integer from 0 to 5 returned by getValue.
 * getEntries exposes all constants as a Kotlin EnumEntries list.
 */
package rtc.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioProfile {
    Default(0),
    SpeechStandard(1),
    MusicStandard(2),
    MusicStandardStereo(3),
    MusicHighQuality(4),
    MusicHighQualityStereo(5);

    private static final EnumEntries<AudioProfile> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    AudioProfile(int value) {
        this.value = value;
    }

    public static EnumEntries<AudioProfile> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
