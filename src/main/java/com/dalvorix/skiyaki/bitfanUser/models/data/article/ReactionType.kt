/*
 * Models four reaction kinds: Like, Tip and Comment carry a string key, while Talk has none.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.article

sealed class ReactionType {

    companion object {
        /**
         * Returns a new list of all four kinds on each call.
         */
        fun values() = listOf(
            Like, Tip, Comment, Talk
        )
    }

    /**
     * Narrows to KeyedReaction. Talk has no key, so calling this on Talk throws.
     */
    @Throws(IllegalStateException::class)
    fun toKeyedReaction() = when (this) {
        Like -> Like
        Tip -> Tip
        Comment -> Comment
        Talk -> throw IllegalStateException(
            "Cannot convert value of type=$this"
        )
    }

    val isTalk get() = this is Talk

    data object Like : KeyedReaction("like")

    data object Tip : KeyedReaction("tip")

    data object Comment : KeyedReaction("comment")

    data object Talk : ReactionType()

    sealed class KeyedReaction(val key: String) : ReactionType()
}
