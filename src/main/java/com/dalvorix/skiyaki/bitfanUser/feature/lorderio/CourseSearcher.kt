package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

/**
 * 有効でファンクラブコードが空でない場合のみ放送一覧を取得するローダー。
 */
internal class CourseSearcher(
    private val enabled: Boolean,
    private val viewModel: LorderioViewModel2
) {

    /**
     * Returns null without a request when disabled or when the lorderio code is empty. The code is
     * read twice, so both reads must agree.
     */
    suspend operator fun invoke(): app.common.util.ActionItem<app.broadcast.Broadcast, app.article2.ChannelOwner>? =
        if (enabled.not() || viewModel.getLorderioCodeOf().isEmpty()) null else viewModel
            .getBroadcastUseCase()
            .listBroadcastsWithScope(
                viewModel.getLorderioCodeOf(),
                null,
                viewModel.isRemoteConfigEnabledOf(),
                viewModel.getCourses()
            )
}
