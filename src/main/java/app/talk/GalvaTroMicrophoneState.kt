/*
 * Holds one user's microphone on/off flag, built either from an integer state code or from a
 * boolean taken as given.
 */
package app.talk

/**
 * ユーザーごとのマイク状態。
 */
data class GalvaTroMicrophoneState(
    val userId: Long,
    val enable: Boolean,
) {
    companion object {
        /**
         * マイク状態コードを enable フラグへ変換する。
         *
         * @param flag マイク状態コード（2=enable）
         */
        fun fromFlag(userId: Long, flag: Int): GalvaTroMicrophoneState {
            return GalvaTroMicrophoneState(
                userId = userId,
                enable = flag == 2,
            )
        }

        /** 外部から渡された enable をそのまま保持する。 */
        fun create(userId: Long, enable: Boolean): GalvaTroMicrophoneState {
            return GalvaTroMicrophoneState(
                userId = userId,
                enable = enable,
            )
        }

        /**
         * マイク状態として扱うコード（2 または 0）かを判定する。
         *
         * @param code マイク状態コード
         */
        fun isEnableCode(code: Int): Boolean {
            // Code 0 counts as a state code here although fromFlag maps it to disabled; every code
            // other than 2 and 0 is rejected.
            return code in listOf(2, 0)
        }
    }
}
