/*
 * Three origins; isNone tells None apart from the two event origins.
 */
package app.talk

/**
 * The screen that opened the prepare screen; it is parcelled by name with GalvaTroPrepareInput.
 */
enum class ViewType {
    None, UserEvent, OwnerEvent;

    fun isNone() = this == None
}
