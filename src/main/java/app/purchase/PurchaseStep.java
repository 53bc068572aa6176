/*
 * Lists the stages of a purchase flow in order, from setup and connecting through the purchase,
 * the paid API call and acknowledgement to the completing API call, with two checks that classify
 * the current stage.
 */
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

    /**
     * Built once from values(), so it holds the constants in declaration order as Kotlin's
     * EnumEntries list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Identity check: enum constants are singletons, so == is enough here.
     */
    public final boolean isAcknowledge() {
        return this == Acknowledge;
    }

    /**
     * A billing failure at these steps comes after the store has taken the payment, so the flow
     * can be run again from the acknowledgement.
     */
    public final boolean isRetryable() {
        return this == Acknowledge || this == CompleteApi;
    }
}
