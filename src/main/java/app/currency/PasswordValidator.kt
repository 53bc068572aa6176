/*
 * Accepts passwords of eight or more UTF-16 code units, so an emoji counts as two.
 */
package app.currency

/**
 * パスワードのバリデーションを行うクラス
 */
object PasswordValidator {
    /**
     * パスワードが有効かチェックする
     * - 8文字以上
     */
    fun isValid(password: String): Boolean {
        return password.length >= 8
    }
}
