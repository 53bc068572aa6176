/*
 * Holds a single entry, Info, whose logged text is info.
 */
package attributes

/** The kind of a message shown to the user, as logged with show_message; [value] is the logged text. */
enum class MessageType(val value: String) {
    Info("info"),
}
