/*
 * Four constants, each pairing its name with a lowercase string in value. Lookups by that string
 * must compare value, not name.
 */
package violation

/**
 * The kind of issue a violation report names; value is what the report sends as its issue type.
 */
enum class BroadcastStatus(val value: String) {
    Copyright("copyright"),
    Slander("slander"),
    Porno("porno"),
    Other("other"),
}
