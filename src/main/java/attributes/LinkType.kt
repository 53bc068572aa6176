/*
 * Holds a single entry, RelationLink, logged as relation_link.
 */
package attributes

/** A kind sent with analytics events; [value] is the logged text. Its entries come with the screens that log them. */
enum class LinkType(val value: String) {
    RelationLink("relation_link"),
}
