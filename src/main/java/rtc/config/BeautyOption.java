package rtc.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each beauty option carries a minimum and a maximum bound. ContrastLevel spans 0 to 2, while the
 * other four span 0 to 100. The constructor takes the minimum first, then the maximum.
 */
public enum BeautyOption {
    ContrastLevel(0, 2),
    LighteningLevel(0, 100),
    SmoothnessLevel(0, 100),
    RednessLevel(0, 100),
    SharpnessLevel(0, 100);

    private static final EnumEntries<BeautyOption> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int maxValue;
    private final int minValue;

    BeautyOption(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public final int getMaxValue() {
        return this.maxValue;
    }

    public final int getMinValue() {
        return this.minValue;
    }
}
