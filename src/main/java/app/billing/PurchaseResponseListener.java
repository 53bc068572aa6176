/*
 * Callback that receives a BillingResult together with the related purchase token.
 */
package app.billing;

public interface PurchaseResponseListener {
   void onResult(com.android.billingclient.api.BillingResult billingResult, String purchaseToken);
}
