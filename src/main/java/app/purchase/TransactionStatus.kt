/*
 * Maps transaction status keys to enum values.
 */
package app.purchase

enum class TransactionStatus(private val key: String) {
    Init(key = "init"),
    Paid(key = "paid"),
    Completed(key = "completed"),
    Canceled(key = "canceled"),
    Failed(key = "failed");

    fun isInit(): Boolean = this == Init

    fun isPaid(): Boolean = this == Paid

    companion object {
        fun fromKey(key: String): TransactionStatus {
            // Unknown keys become Init, e.g. fromKey("refunded") returns Init.
            return entries.find { it.key == key } ?: Init
        }
    }
}
