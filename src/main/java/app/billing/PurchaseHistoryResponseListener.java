/*
 * Callback that receives a BillingResult together with a purchase history list.
 */
package app.billing;

import java.util.List;

public interface PurchaseHistoryResponseListener {
   void onHistoryResponse(com.android.billingclient.api.BillingResult billingResult, List purchaseHistory);
}
