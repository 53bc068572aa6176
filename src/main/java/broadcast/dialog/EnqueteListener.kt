package broadcast.dialog

/** What the enquete sheets report to the screen that shows them (the activity they attach to). */
interface EnqueteListener {
    /** A choice of the enquete was tapped before the viewer had answered. */
    fun onChoiceSelected(choiceId: Long)

    /** The sheet was closed. */
    fun onDismissed()
}
