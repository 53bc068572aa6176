/*
 * Pairs a document type with the form's resource ids, which are read through the accessor
 * functions because the properties are private; every id except nameRes defaults to 0.
 */
package app.verify

/**
 * One entry of the identification form's document spinner: its type (the code the upload sends as
 * doc_type1, and whether a second image goes with it) and the string and drawable ids the form
 * shows for it. 0 means the entry has no such label or sample image.
 */
data class DocumentItem(
    val type: Type,
    private val nameRes: Int,
    private val descriptionRes: Int = 0,
    private val checkLabelRes: Int = 0,
    private val document2DescriptionRes: Int = 0,
    private val imageRes: Int = 0
) {
    /**
     * Not a data class, so two Types with equal codes are unequal, and DocumentItem equality needs
     * the very same Type instance.
     */
    class Type(val code: String, private val needsDocument2: Boolean = false) {
        fun needsDocument2() = needsDocument2
    }

    /** The spinner's placeholder entry, with no type code. */
    val isEmpty: Boolean get() = type.code.isEmpty()

    fun nameRes() = nameRes
    fun descriptionRes() = descriptionRes
    fun checkLabelRes() = checkLabelRes
    fun document2DescriptionRes() = document2DescriptionRes
    fun imageRes() = imageRes
    /**
     * An item built with only type and nameRes gives false here.
     */
    fun hasDocument2Labels() = document2DescriptionRes != 0
}
