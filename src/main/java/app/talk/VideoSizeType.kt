/*
 * Four slots, with checks for which slot a video uses and how its image is laid out.
 */
package app.talk

/**
 * The slot a talk video is shown in: the small tile, the full screen, or the bottom and top halves
 * of a split screen.
 */
enum class VideoSizeType {
    Small, Full, Bottom, Top;

    val isFull: Boolean get() = this == Full

    /** The halves of a split screen, where the user's image sits at the bottom of its slot. */
    val isCompact: Boolean get() = this == Bottom || this == Top

    /** The small tile has no room for the user's image. */
    fun hidesImage(): Boolean = this == Small

    fun alignsImageBottom(): Boolean = isCompact

    /**
     * Always throws; its Nothing type lets a call stand where any value is expected.
     */
    fun throwUnsupported(): Nothing = throw UnsupportedOperationException("no partner slot for $this")
}
