/*
 * Turns integer quality codes into a connection state and merges the tx and rx codes into one
 * state, the worse one winning.
 */
package app.talk

enum class ConnectionState {
    None,
    Good,
    Bad,
    NoConnection,
    Detecting;

    companion object {
        /**
         * ネットワーク品質コード → ConnectionState
         */
        fun fromCode(code: Int): ConnectionState {
            // Codes 0, 7 and any other unlisted value, negatives included, fall to None.
            return when (code) {
                1, 2 -> Good
                3, 4, 5 -> Bad
                6 -> NoConnection
                8 -> Detecting
                else -> None
            }
        }

        /**
         * 2つのネットワーク品質コードをまとめて、
         * 1つの状態にする（悪いものを優先）。
         */
        fun combine(tx: Int, rx: Int): ConnectionState {
            val txState = fromCode(tx)
            val rxState = fromCode(rx)
            // 重要な状態から順に選ぶ
            return setOf(txState, rxState).firstOrNull {
                it == NoConnection
            } ?: setOf(txState, rxState).firstOrNull {
                it == Bad
            } ?: setOf(txState, rxState).firstOrNull {
                it == Good
            } ?: setOf(txState, rxState).firstOrNull {
                it == Detecting
            } ?: None
        }
    }

    val isNone: kotlin.Boolean get() = this == None

    val isActive: kotlin.Boolean
        get() = when (this) {
            // Detecting counts as active alongside Good; Bad, NoConnection and None do not.
            Good, Detecting -> true
            else -> false
        }
}
