package app.groupchat2

enum class MessageType(val key: String) {
    Message("ChatMessage"),
    Image("ChatImage"),
    Video("ChatVideo"),
    Tip("ChatTip"),
    ;

    val isMessage : Boolean get() = this == Message
    val isImage : Boolean get() = this == Image
    val isVideo : Boolean get() = this == Video
    val isTip : Boolean get() = this == Tip

    /** A tip stays: it records a payment, so it can't be deleted from the chat. */
    fun isUndeletable(): Boolean = isTip

    companion object {
        /**
         * Unknown keys fall back to Message, so new server types show as text rather than failing.
         */
        fun fromKey(key : String): MessageType {
            return entries.firstOrNull {
                it.key == key
            } ?: Message
        }
    }
}
