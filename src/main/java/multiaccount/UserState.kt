package multiaccount

import app.account.MultiAccountUser

/**
 * 待機中・切り替え中など、「マルチアカウントにおける選択ユーザーの状態」を表すクラス。
 */
sealed class UserState {
    /**
     * アイドル状態
     */
    object Idle : UserState()

    /**
     * 何かの処理中
     */
    object Pending : UserState()

    /**
     * 選択しているユーザーの変更がされた
     */
    data class UserSwitch(val activeUser: MultiAccountUser) : UserState()
}
