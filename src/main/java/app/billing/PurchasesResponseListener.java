/*
 * Callback that receives a BillingResult together with a purchases list.
 */
package app.billing;

import java.util.List;

public interface PurchasesResponseListener {
   void onPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List purchasesList);
}
