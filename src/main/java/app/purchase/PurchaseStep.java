package app.purchase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PurchaseStep {
    Init,
    Connect,
    Purchase,
    PaidApi,
    Acknowledge,
    CompleteApi;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * True only for Acknowledge; every other stage returns false.
     */
    public final boolean isAcknowledge() {
        return this == Acknowledge;
    }
}
