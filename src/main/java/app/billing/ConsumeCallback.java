/*
 * Callback that receives either a BillingResult through onResult or a bare onFailure notice.
 */
package app.billing;

public interface ConsumeCallback {
   void onResult(com.android.billingclient.api.BillingResult billingResult);

   void onFailure();
}
