/*
 * Lists three purchase modes, which are the first three constants of RetryStartPosition without
 * CompleteApi. isAcknowledge is true only for Acknowledge.
 */
package app.purchase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShotPurchaseMode {
    Standard,
    PaidApi,
    Acknowledge;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final boolean isAcknowledge() {
        return this == Acknowledge;
    }
}
