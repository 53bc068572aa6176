/*
 * Answers overlapping phase checks: Open passes isOpen, isAccepting and isEnterable, while End
 * passes none.
 */
package galvatro

/**
 * Where an event stands against the server time (see GalvaTroEvent.status): before it opens, open
 * for entering before the talk starts, during the talk, and after it.
 */
enum class EventStatus {
    Preopen, Open, Active, End;

    /**
     * Preopen counts as open too.
     */
    fun isOpen() = this != End

    fun isAccepting() = this == Preopen || this == Open

    fun isEnterable() = this == Open || this == Active

    fun isEntered() = this == Active
}
