package app.account

import com.dalvorix.skiyaki.bitfanUser.models.data.multiaccount.MultiAccountModelException

/**
 * ログイン中のユーザー一覧を管理するクラス。
 */
class MultiAccount(
    private val mainUserId: Long,
    private var activeUserId: Long,
    loginUsers: List<MultiAccountUser>,
    private val isDevelop: Boolean
) {

    companion object {
        /**
         * アカウント管理オブジェクトを作成します。
         * @param mainUser メインユーザー
         * @param isDevelop Develop環境か否か
         */
        fun create(mainUser: MultiAccountUser, isDevelop: Boolean) =
            MultiAccount(
                mainUser.userId,
                mainUser.userId,
                listOf(mainUser),
                isDevelop
            )
    }

    /**
     * Copied into a mutable list so that later adds and removes leave the caller's list untouched.
     */
    private val _loginUsers = loginUsers.toMutableList()

    /** 現在ログイン中のユーザーリスト。 */
    val loginUsers: List<MultiAccountUser>
        get() = _loginUsers

    /** ログイン済みユーザーの最大数。 */
    val maxUsers: Int
        get() = if (isDevelop) 32 else 10

    init {
        // The lambda throws the domain exception itself, so callers see MultiAccountModelException
        // rather than IllegalArgumentException; the main and active users must both be in the
        // list.
        require(loginUsers.any { it.userId == mainUserId }) { throw MultiAccountModelException(message = "メインユーザーが存在しません。") }
        require(_loginUsers.any { it.userId == activeUserId }) { throw MultiAccountModelException(message = "アクティブユーザーが存在しません。") }
        // maxUsers depends on isDevelop, so this check runs after the constructor has set it: at
        // most 32 users in Develop, otherwise 10.
        require(loginUsers.size <= maxUsers) { throw MultiAccountModelException(message = "ログインユーザーリストの上限を超えています。") }
    }

    /**
     * 指定のユーザーがアクティブユーザーか判定します。
     * @param userId 判定するユーザーID
     * @return アクティブユーザーの場合 -> true, それ以外 -> false
     */
    fun isActive(userId: Long) = activeUserId == userId

    /**
     * 指定のユーザーがメインユーザーか判定します。
     * @param userId 判定するユーザーID
     * @return メインユーザーの場合 -> true, それ以外 -> false
     */
    fun isMain(userId: Long) = mainUserId == userId

    /**
     * 指定のユーザーがメインユーザー以外か判定します。
     * @param userId 判定するユーザーID
     * @return メインユーザー以外の場合 -> true, それ以外 -> false
     */
    fun isNotMainUser(userId: Long) = mainUserId != userId

    /**
     * 指定のアクティブユーザーに切り替えます。
     * @param activeUserId 切り替えるアクティブユーザー
     */
    fun switchActiveUser(activeUserId: Long) {
        // Switching to the user who is already active is rejected too, not ignored as a no-op.
        require(canSwitchTo(activeUserId)) { throw MultiAccountModelException(message = "このログインユーザーには切り替えられません。") }
        this.activeUserId = activeUserId
    }

    /**
     * 指定のユーザーをログインユーザーリストに追加し、アクティブユーザーに切り替えます。
     * @param multiAccountUser 追加し、切り替えるユーザー
     */
    fun addAndActivate(multiAccountUser: MultiAccountUser) {
        // If the add throws because the list is full or the user is a duplicate, the active user
        // stays unchanged.
        addUser(multiAccountUser)
        activeUserId = multiAccountUser.userId
    }

    /**
     * 指定のユーザーをログインユーザーリストに追加します。
     * @param multiAccountUser 追加するユーザー
     */
    fun addUser(
        multiAccountUser: MultiAccountUser
    ) {
        require(canAddUser()) { throw MultiAccountModelException(message = "ログインユーザーリストの上限を超えています。") }
        require(!hasUser(multiAccountUser.userId)) { throw MultiAccountModelException(message = "すでに存在しているログインユーザーは追加できません。") }
        _loginUsers.add(multiAccountUser)
    }

    /**
     * 指定のユーザーをログインユーザーリストから削除し、
     * アクティブユーザーをメインユーザーに戻します。
     * @param userId 削除するユーザーID
     */
    fun removeUserAndReturnToMain(userId: Long) {
        removeUserChecked(userId)
        // The active user is reset even when another user was active, so a removed active user
        // never remains as activeUserId.
        activeUserId = mainUserId
    }

    /**
     * 指定のユーザーIDをログインユーザーリストから削除します。
     * @param userId 削除するユーザーID
     */
    fun removeUser(userId: Long) {
        // This leaves activeUserId as it is; if the removed user was active, getActiveUser will
        // then throw.
        removeUserChecked(userId)
    }

    /**
     * 指定のユーザーIDをログインユーザーリストから検査し、削除します。
     * @param userId 削除するユーザーID
     */
    private fun removeUserChecked(userId: Long) {
        // Removing the main user would break getMainUser, which expects the main user to be in the
        // list.
        require(isNotMainUser(userId)) { throw MultiAccountModelException(message = "メインユーザーは削除できません。") }
        require(hasUser(userId)) { throw MultiAccountModelException(message = "存在していないログインユーザーは削除できません。") }
        _loginUsers.remove(
            _loginUsers.first { it.userId == userId }
        )
    }

    /**
     * 指定のユーザーが切り替え可能かを判定します。
     * @param userId 切り替え可能かを判定するユーザーID
     * @return 切り替え可能な場合 -> true, それ以外 -> false
     */
    fun canSwitchTo(userId: Long) = hasUser(userId) && activeUser.userId != userId

    /**
     * 指定のユーザーがログインユーザーリストに存在するか否かを判定します。
     * @param userId 判定するユーザーID
     * @return 存在する場合 -> true, それ以外 -> false
     */
    fun hasUser(userId: Long) = _loginUsers.any { it.userId == userId }

    /** ユーザーが追加可能か否かを返却します。 */
    fun canAddUser(): Boolean = _loginUsers.size < maxUsers

    /** 現在、アクティブユーザーを返却します。 */
    val activeUser: MultiAccountUser
        get() = _loginUsers.first { it.userId == activeUserId }

    /** 現在、メインユーザーを返却します。 */
    val mainUser: MultiAccountUser
        get() = _loginUsers.first { it.userId == mainUserId }

    /** 現在、複数ユーザーが存在するか否か返却します。 */
    fun hasMultipleUsers(): Boolean = _loginUsers.size > 1

    /** 指定のユーザーIDのユーザー情報を返却します。 */
    fun findUser(userId: Long): MultiAccountUser? =
        _loginUsers.firstOrNull { it.userId == userId }

    /**
     * 指定のユーザーIDのユーザーの情報を更新します。
     * @param userId 更新するユーザーID
     * @param nickname ユーザー名
     * @param profileImage プロフィール画像
     */
    fun updateUserProfile(userId: Long, nickname: String, profileImage: String) {
        // An unknown userId gives -1 here, and the indexed assignment then throws
        // IndexOutOfBoundsException.
        val index = _loginUsers.indexOfFirst { it.userId == userId }
        _loginUsers[index] =
            _loginUsers[index].copy(nickname = nickname, profileImage = profileImage)
    }
}
