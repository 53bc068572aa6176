/*
 * Names the states of a stored purchase process; Purchased is the only one.
 */
package purchase

/**
 * State of a stored purchase process.
 */
enum class PurchaseState {
    Purchased
}
