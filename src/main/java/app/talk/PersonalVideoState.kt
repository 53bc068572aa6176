package app.talk

/**
 * 個人トークにおけるユーザーの動画表示状態
 *
 * @property userId          対象ユーザー ID
 * @property playing         映像を再生すべきか
 * @property isMuteView      ミュート表示にすべきか
 */
data class PersonalVideoState(
    val userId: Long,
    val playing: Boolean,
    val isMuteView: Boolean,
) {
    companion object Companion {
        /**
         * Only 5 and 7 count as muted.
         */
        private fun isMuted(muteState: Int): Boolean =
            listOf(5, 7).contains(muteState)

        /**
         * 動画状態とミュート状態から [PersonalVideoState] を構築するファクトリ。
         *
         * - [playing]: 動画状態が 2 のとき true
         * - [isMuteView]: 動画状態が 0 かつミュート状態が 5 または 7 のとき true
         */
        fun fromState(userId: Long, state: Int, muteState: Int): PersonalVideoState {
            // Mute view needs both state 0 and a muted value, so a playing state never shows mute.
            val playing = state == 2
            val muteView = state == 0 && isMuted(muteState)
            return PersonalVideoState(userId, playing, muteView)
        }

        /**
         * ミュートフラグから [PersonalVideoState] を構築。
         * ミュートでなければ再生し、[isMuteView] は [mute] に追従する。
         */
        fun fromFlag(userId: Long, mute: Boolean): PersonalVideoState =
            PersonalVideoState(userId, !mute, mute)

        /**
         * This is a wider set than playing, which only accepts 2.
         */
        fun isVideoTransmission(state: Int): Boolean =
            listOf(2, 0, 3).contains(state)
    }
}
