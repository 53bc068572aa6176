/*
 * Describes a tip bundle by product id and tip count, plus a price string that starts empty and
 * can be assigned later; equality, hashing and the text form all use these three values.
 */
package app.purchase

import com.dalvorix.skiyaki.bitfanUser.models.data.purchase.LongProductId

class TipProduct(
    val productId: LongProductId,
    val tipCount: Int,
    var price: String = ""
) {
    /**
     * Because price is mutable and hashed, assigning it after the product is stored in a hash set
     * or used as a map key leaves it filed under the old hash.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + tipCount.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TipProduct) return false
        if (productId != o.productId) return false
        if (tipCount != o.tipCount) return false
        // Two products with the same id and count still differ when one has a price and the other
        // is still empty.
        if (price != o.price) return false
        return true
    }


    override fun toString(): String {
        return "TipProduct(" +
            "productId=" + productId +
            ", tipCount=" + tipCount +
            ", price=" + price +
            ')'
    }
}
