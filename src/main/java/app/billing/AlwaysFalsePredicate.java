package app.billing;

import com.android.billingclient.api.c_2;

import java.util.function.Predicate;

/**
 * Rejects every input. The cast still throws for objects of another type.
 */
public final class AlwaysFalsePredicate implements Predicate {

   @Override
   public final boolean test(Object value) {
      c_2.b_2 params = (c_2.b_2) value;
      return false;
   }
}
