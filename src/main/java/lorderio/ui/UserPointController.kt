/*
 * Adds the license item only when the owner has stock and the license is a membership. The item
 * shows the user's points for the owner and calls onClickPointLayout on tap.
 */
package lorderio.ui

import androidx.lifecycle.LifecycleOwner
import app.article2.ChannelOwner
import app.ui.controller.ModelController
import app.common.util.isNull
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User

/**
 * 登録・契約中ファンクラブ画面のController
 */
class UserPointController(

    private val loadLifecycleOwner: LifecycleOwner,

    // ポイント欄タップ時に発生するイベントリスナ
    private val onClickPointLayout: () -> Unit

) : ModelController() {

    fun buildUserItems(user: User, owner: ChannelOwner, license: License?) {
        setModels(buildList {
            // Otherwise the list is set empty. E.g. a null license, or one whose type is not a
            // membership, shows nothing here.
            if (!isNull(owner.stock) && !isNull(license) && license.lorderioType.isMembership()) {
                add(
                    MemberInfoLicenseItem(
                        loadLifecycleOwner = loadLifecycleOwner,
                        user = user,
                        owner = owner,
                        license = license,
                        onClickPointLayout = onClickPointLayout
                    )
                )
            }
        })
    }
}
