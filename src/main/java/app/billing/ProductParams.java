/*
 * Immutable holder for a product type string, created only through its Builder. The Builder's
 * build refuses a null type and passes itself to the package-private constructor, which copies the
 * type through a static accessor.
 */
package app.billing;

public final class ProductParams {

   private final String productType;

   ProductParams(Builder builder, BillingBuilderHelper helper) {
      productType = Builder.getProductType(builder);
   }

   public static Builder newBuilder() {
      return new Builder((BillingBuilderHelper) null);
   }

   public final String getProductType() {
      return productType;
   }

   public static class Builder {

      private String productType;

      Builder(BillingBuilderHelper helper) {
      }

      static String getProductType(Builder builder) {
         return builder.productType;
      }

      /**
       * The type is copied at build time, so later setter calls on this builder leave built
       * instances unchanged.
       */
      public ProductParams build() {
         if (productType == null) {
            throw new IllegalArgumentException("Product type must be set");
         } else {
            return new ProductParams(this, (BillingBuilderHelper) null);
         }
      }

      public Builder setProductType(String productType) {
         this.productType = productType;
         return this;
      }
   }
}
