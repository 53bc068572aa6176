/*
 * Adapts a PurchasesResponseListener to a Consumer: each accepted BillingResult is forwarded
 * together with a fresh, empty purchases list.
 */
package app.billing;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ListenerConsumer implements Consumer {

   public final PurchasesResponseListener listener;

   public ListenerConsumer(PurchasesResponseListener listener) {
      this.listener = listener;
   }

   @Override
   public final void accept(Object result) {
      com.android.billingclient.api.BillingResult response = (com.android.billingclient.api.BillingResult) result;
      // A new list on each call, so one listener call never shares a list with another.
      ArrayList list = new ArrayList();
      this.listener.onPurchasesResponse(response, list);
   }
}
