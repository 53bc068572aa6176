/*
 * Names what a one-time purchase pays for; Article is the only kind.
 */
package purchase

/**
 * What a one-time purchase pays for.
 */
enum class ShotPurchaseType {
    Article
}
