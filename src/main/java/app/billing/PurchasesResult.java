/*
 * Immutable pair of a BillingResult and a purchases list. The list reference is stored as passed,
 * so later changes that its owner makes show through getPurchasesList.
 */
package app.billing;

import java.util.List;

public final class PurchasesResult {

   private final List purchasesList;
   private final com.android.billingclient.api.BillingResult billingResult;

   public PurchasesResult(com.android.billingclient.api.BillingResult billingResult, List purchasesList) {
      this.purchasesList = purchasesList;
      this.billingResult = billingResult;
   }

   public final com.android.billingclient.api.BillingResult getBillingResult() {
      return this.billingResult;
   }

   public final List getPurchasesList() {
      return this.purchasesList;
   }
}
