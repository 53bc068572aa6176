package violation

/**
 * Returns the string resource ID for this [BroadcastStatus].
 */
fun BroadcastStatus.labelResId(): Int = when (this) {
    // Maps each status to its label for the radio buttons.
    BroadcastStatus.Copyright -> ViolationStrings.copyright
    BroadcastStatus.Slander -> ViolationStrings.slander
    BroadcastStatus.Porno -> ViolationStrings.porno
    BroadcastStatus.Other -> ViolationStrings.other
}
