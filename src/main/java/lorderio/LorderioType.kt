package lorderio

enum class LorderioType(val type: String) {
    None(""),
    Club("club"),
    Pro("pro");

    val isClub: Boolean
        get() = this == Club

    /** A license of a club or pro lorderio is a membership (it holds a membership card). */
    fun isMembership(): Boolean = this != None

    companion object {
        fun fromType(type: String): LorderioType {
            // Unrecognised types map to None, as does the empty string.
            return LorderioType.entries.find { it.type == type } ?: None
        }
    }
}
