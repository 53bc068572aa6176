package app.purchase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PurchaseState2 {
    Init,
    Connect,
    Purchase,
    PaidApi,
    Acknowledge,
    CompleteApi;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Identity check: enum constants are singletons, so == is enough here.
     */
    public final boolean isAcknowledge() {
        return this == Acknowledge;
    }
}
