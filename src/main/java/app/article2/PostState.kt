/*
 * Turns a post's state key into an enum value, with None meaning no state.
 */
package app.article2

public enum class PostState(
  private val key: String,
) {

  None(""),
  Reserved("reserved"),
  Posted("posted"),
  ;

  public val isNone: Boolean get() = this == None

  public val isPosted: Boolean get() = this == Posted

  public companion object {

    /**
     * Null or unmatched keys fall back to None.
     */
    public fun fromKey(key: String?): PostState =
        values().find { it.key == key } ?: None
  }
}
