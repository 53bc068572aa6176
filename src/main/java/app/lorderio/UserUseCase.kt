/*
 * Wraps user repository calls so that each returned User is also pushed into the shared owner
 * state through setUser before it is returned to the caller. Each method pairs one repository call
 * with that store step. The profile image upload also turns the image URI into multipart parts and
 * deletes the temporary files this produces.
 */
package app.lorderio

import android.content.Context
import android.net.Uri
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.core.MultipartBuilder
import com.dalvorix.skiyaki.bitfanUser.models.data.user.IndividualInformation
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import java.io.File

class UserUseCase(
    private val userAppModel: OwnerLorderioState,
    private val userRepository: UserRepository
) {
    suspend fun fetchCurrentUser(): User {
        val body = userRepository.fetchUser()
        userAppModel.setUser(body)
        return body
    }

    suspend fun updateIndividualInformation(user: IndividualInformation, replaceByEmail: Boolean): User {
        val body = userRepository.updateInformation(user, replaceByEmail)
        userAppModel.setUser(body)
        return body
    }

    suspend fun fetchUserById(userId: String): User {
        // The id goes to the repository's updateLanguage call, and its result replaces the stored
        // user.
        val body = userRepository.updateLanguage(userId)
        userAppModel.setUser(body)
        return body
    }

    suspend fun fetchUserByKey(key: String): User {
        val body = userRepository.updateNickname(key)
        userAppModel.setUser(body)
        return body
    }

    suspend fun fetchUserWithFlag(flag: Boolean): User {
        val body = userRepository.updateNotificationSetting(flag)
        userAppModel.setUser(body)
        return body
    }

    suspend fun uploadProfileImage(context: Context, imageUri: Uri): User {
        val params = mapOf("profile_image" to imageUri)
        // 画像をマルチパート用に変換し、一時ファイルの一覧も受け取る
        val (parts, files) = MultipartBuilder.buildMultipart(context, params)

        // The temporary files are deleted only after this upload returns and the user has been
        // stored.
        val body = userRepository.updateProfile(parts)
        userAppModel.setUser(body)

        // 一時ファイル削除
        files.forEach(File::delete)

        return body
    }
}
