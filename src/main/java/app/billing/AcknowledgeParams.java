/*
 * Immutable request object that carries one purchase token. It is built through its nested
 * Builder, which refuses to build until a token is set. The token is copied into the new instance
 * by a package-private static setter, and the holder argument of each constructor is ignored.
 */
package app.billing;

public final class AcknowledgeParams {

   private String purchaseToken;

   AcknowledgeParams(BillingBuilderHelper holder) {
   }

   public static Builder newBuilder() {
      return new Builder((BillingBuilderHelper) null);
   }

   static void setPurchaseToken(AcknowledgeParams acknowledgeParams, String purchaseToken) {
      acknowledgeParams.purchaseToken = purchaseToken;
   }

   public String getPurchaseToken() {
      return this.purchaseToken;
   }

   public static final class Builder {

      private String purchaseToken;

      Builder(BillingBuilderHelper holder) {
      }

      /**
       * The token is read when build is called, so later setter calls on the same builder leave
       * instances already built unchanged; only null is rejected.
       */
      public AcknowledgeParams build() {
         String purchaseToken = this.purchaseToken;
         if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
         } else {
            AcknowledgeParams acknowledgeParams = new AcknowledgeParams((BillingBuilderHelper) null);
            AcknowledgeParams.setPurchaseToken(acknowledgeParams, purchaseToken);
            return acknowledgeParams;
         }
      }

      public Builder setPurchaseToken(String purchaseToken) {
         this.purchaseToken = purchaseToken;
         return this;
      }
   }
}
