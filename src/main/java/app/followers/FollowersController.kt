/*
 * Turns a HomeUiState into the follower screen's item models and hands them, with their Meta, to
 * addPagedModels. bindUiState stores the owner and two flags from the state, then builds from its
 * owner list. buildItemModels lays out an optional owner block, followed by one of two layouts:
 * owners grouped three per row, or a header with one row per owner (or a placeholder when there
 * are none).
 */
package app.followers

import androidx.lifecycle.LifecycleOwner
import app.article.list.PagedController
import app.article2.ChannelOwner
import app.common.util.BooleanUtils
import app.currency.Meta
import home.HomeUiState
import divider.FixedSpaceItem as Spacer

/**
 * 주인정보, 팔로워 정보를 표시할 아이템 모델을 생성해준다.
 */
class FollowersController(
    private val onOwnerClick: (String) -> Unit,
    private val lifecycleOwner: LifecycleOwner
) : PagedController() {

    private var currentOwner: ChannelOwner? = null
    private var isLoadingMore = false
    private var hasError = false

    /**
     * buildItemModels reads these three fields rather than its arguments, so they must be set here
     * before building.
     */
    fun bindUiState(uiState: HomeUiState) {
        currentOwner = uiState.owner
        isLoadingMore = uiState.hasFollower
        hasError = uiState.isOwner

        buildItemModels(uiState.owners.ownerList, uiState.owners.metaInfo)
    }

    override fun buildItemModels(items: List<ChannelOwner>, meta: Meta) {
        addPagedModels(buildList {
            // 주인정보
            val show = currentOwner?.stockMetadata?.isVisible()
            // show is null when currentOwner or its stockMetadata is null, so the owner block
            // needs both present and marked visible.
            if (BooleanUtils.isTrue(show)) {
                // 추가간격
                add(
                    Spacer(16)
                )

                // The !! relies on show coming from a non-null currentOwner.
                add(
                    OwnerInfoItem(
                        owner = currentOwner!!, lifecycleOwner = lifecycleOwner,
                        onOwnerClick = onOwnerClick
                    )
                )
            }

            if (isLoadingMore) {
                // Each row holds up to three owners and is followed by a 20 spacer; seven owners
                // give rows of 3, 3 and 1.
                add(
                    Spacer(20)
                )
                // 세 명씩 한 줄로 묶어 표시
                items.chunked(3).forEach { owners: List<ChannelOwner> ->
                    add(
                        ActivityHelper(
                            lifecycleOwner = lifecycleOwner,
                            owners = owners,
                            ownerClickListener = onOwnerClick
                        )
                    )
                    add(Spacer(20))
                }
            } else if (!hasError) {
                // Reached only when isLoadingMore is false; if hasError is true, nothing follows
                // the owner block.
                add(FollowersHeaderItem(lifecycleOwner = lifecycleOwner))
                // An empty page shows the OwnerAttributes item instead of owner rows.
                if (items.isEmpty()) {
                    add(
                        OwnerAttributes(lifecycleOwner)
                    )
                } else {
                    items.forEach { owner: ChannelOwner ->
                        add(
                            RemoteConfigSettings(
                                owner = owner,
                                clickListener = { onOwnerClick(owner.code) },
                                lifecycleOwner = lifecycleOwner
                            )
                        )
                        add(
                            Spacer(16)
                        )
                    }
                }
            }
        }, meta)
    }
}
