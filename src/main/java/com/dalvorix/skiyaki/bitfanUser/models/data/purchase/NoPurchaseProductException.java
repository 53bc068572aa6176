/*
 * Unchecked exception carrying the fixed message "No purchase product".
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.purchase;

public final class NoPurchaseProductException extends IllegalStateException {
    public NoPurchaseProductException() {
        super("No purchase product");
    }
}
