/*
 * Adapts a PurchaseResponseListener to a Consumer, forwarding each accepted BillingResult with the
 * purchase token of the AcknowledgeParams captured at construction.
 */
package app.billing;

import java.util.function.Consumer;

public final class PurchaseResponseConsumer implements Consumer {

   public final PurchaseResponseListener listener;
   public final AcknowledgeParams params;

   public PurchaseResponseConsumer(PurchaseResponseListener listener, AcknowledgeParams params) {
      this.listener = listener;
      this.params = params;
   }

   @Override
   public final void accept(Object result) {
      PurchaseResponseListener listener = this.listener;
      AcknowledgeParams params = this.params;
      // A non-null argument that is not a BillingResult fails the cast with ClassCastException
      // before the listener is called.
      listener.onResult((com.android.billingclient.api.BillingResult) result, params.getPurchaseToken());
   }
}
