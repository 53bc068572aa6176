/*
 * Reaction kinds keyed by a string, with None marking the absence of a reaction.
 */
package app.groupchat2

import util.orDefault

enum class ReactionType(val key: String) {
    None(""),
    Laughter("laughter"),
    Pien("pien"),
    Heart("heart"),
    Sad("sad"),
    Party("party"),
    Good("good");

    companion object {

        /**
         * Returns the entry whose key matches exactly; when nothing matches, the null result is
         * passed to orDefault with None.
         */
        fun fromKey(key: String): ReactionType {
            return entries
                .firstOrNull { it.key == key }
                .orDefault(None)
        }

        /**
         * Yields the six entries other than None, in declaration order from Laughter to Good.
         */
        fun getActiveReactions(): List<ReactionType> = entries
            .filter { it.hasReaction }
    }

    val hasReaction: Boolean get() = this != None
}
