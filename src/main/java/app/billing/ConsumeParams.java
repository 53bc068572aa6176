/*
 * Immutable request object that carries one purchase token. Its nested Builder will not build
 * until a token is set, and it copies the token into the new instance through a package-private
 * static setter. Neither constructor uses its helper argument.
 */
package app.billing;

public final class ConsumeParams {

   private String purchaseToken;

   ConsumeParams(BillingBuilderHelper helper) {
   }

   public static Builder newBuilder() {
      return new Builder((BillingBuilderHelper) null);
   }

   static void setPurchaseToken(ConsumeParams consumeParams, String purchaseToken) {
      consumeParams.purchaseToken = purchaseToken;
   }

   public String getPurchaseToken() {
      return this.purchaseToken;
   }

   public static final class Builder {

      private String purchaseToken;

      Builder(BillingBuilderHelper helper) {
      }

      /**
       * The token is captured when build is called, so changing the builder afterwards leaves
       * earlier instances untouched; only null is rejected.
       */
      public ConsumeParams build() {
         String purchaseToken = this.purchaseToken;
         if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
         } else {
            ConsumeParams consumeParams = new ConsumeParams((BillingBuilderHelper) null);
            ConsumeParams.setPurchaseToken(consumeParams, purchaseToken);
            return consumeParams;
         }
      }

      public Builder setPurchaseToken(String purchaseToken) {
         this.purchaseToken = purchaseToken;
         return this;
      }
   }
}
