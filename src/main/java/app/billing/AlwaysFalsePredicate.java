/*
 * Predicate over BillingFlowParams.ProductDetailsParams that rejects every input; a non-null
 * argument of any other type fails the cast with ClassCastException.
 */
package app.billing;

import com.android.billingclient.api.BillingFlowParams;

import java.util.function.Predicate;

public final class AlwaysFalsePredicate implements Predicate {

   @Override
   public final boolean test(Object value) {
      BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) value;
      return false;
   }
}
