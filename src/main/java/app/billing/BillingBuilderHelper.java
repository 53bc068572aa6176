/*
 * Its private constructor stops every other class from creating an instance.
 */
package app.billing;

/**
 * Marker argument of the package-private params constructors; never instantiated.
 */
final class BillingBuilderHelper {

   private BillingBuilderHelper() {
   }
}
