package auth

/**
 * Why a login is made: [Login] signs the app in and keeps the tokens; [Multiple] adds another
 * account to the multi-account list and leaves the stored tokens as they are.
 */
enum class LoginType {
    Login,
    Multiple;

    /** Whether the tokens of this login are stored as the app's own. */
    fun isPersistent(): Boolean = this == Login
}
