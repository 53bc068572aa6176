/*
 * Decides whether the owner screen shows the follow box, which receives the lifecycle owner, the
 * owner and both tap callbacks. Each build replaces the list and leaves it empty when the box is
 * not shown.
 */
package lorderio.ui

import androidx.lifecycle.LifecycleOwner
import app.article2.ChannelOwner
import app.ui.controller.ModelController
import app.common.util.isNotNull
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License

/**
 * 登録・契約中ファンクラブ画面のController
 */
class OwnerInfoController(

    private val lifecycleOwner: LifecycleOwner,

    // フォロー時に発生するイベントリスナ
    private val onClickFollow: () -> Unit,

    // ポイント欄タップ時に発生するイベントリスナ
    private val onClickPointLayout: () -> Unit

) : ModelController() {

    fun buildOwnerItems(owner: ChannelOwner, license: License?) {
        setModels(buildList {
            // If isNotNull and isNull are opposites, this is the negation of UserPointController's
            // test, so for the same inputs either this box or the license item appears.
            if (!isNotNull(owner.stock) || !isNotNull(license) || !license.lorderioType.isMembership()) {
                // Shown when stock is null, license is null, or the lorderio type is not a
                // membership.
                add(
                    MemberInfoFollowBoxItem(
                        loadLifecycleOwner = lifecycleOwner,
                        owner = owner,
                        onClickFollow = onClickFollow,
                        onClickPointLayout = onClickPointLayout
                    )
                )
            }
        })
    }
}
