/*
 * Callback that receives a BillingResult together with a product details list.
 */
package app.billing;

import java.util.List;

public interface ProductDetailsResponseListener {
   void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List productDetailsList);
}
