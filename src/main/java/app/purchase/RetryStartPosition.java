/*
 * Lists four retry start positions in declaration order. isAcknowledge is true only for the
 * Acknowledge constant.
 */
package app.purchase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RetryStartPosition {
    Standard,
    PaidApi,
    Acknowledge,
    CompleteApi;

    /**
     * The Kotlin entries list is built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final boolean isAcknowledge() {
        return this == Acknowledge;
    }
}
