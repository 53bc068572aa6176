/*
 * Consumer that checks one ProductDetailsParams element, throwing IllegalArgumentException for
 * null and returning quietly for any non-null instance.
 */
package app.billing;

import com.android.billingclient.api.BillingFlowParams;

import java.util.function.Consumer;

public final class NonNullParamsCheck implements Consumer {

   @Override
   public final void accept(Object value) {
      if ((BillingFlowParams.ProductDetailsParams) value == null) {
         throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
      }
   }
}
