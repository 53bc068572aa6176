package app.purchase

/**
 * Where a one-time purchase stood when it ended: the step it had reached.
 */
typealias ContentPosition = PurchaseStep

/**
 * Where a subscription purchase stood when it ended: the step it had reached.
 */
typealias SubscriptionPosition = PurchaseStep
