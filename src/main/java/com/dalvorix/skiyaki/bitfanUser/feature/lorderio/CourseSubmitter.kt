/*
 * Loads the lorderio article list through the view model's article use case, and skips the request
 * entirely when the loader is disabled.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

/**
 * 有効な場合のみ記事一覧を取得するローダー。
 */
internal class CourseSubmitter(
    private val enabled: Boolean,
    private val viewModel: LorderioViewModel2
) {

    /**
     * When disabled this returns null, not an empty result; each enabled call passes a fresh
     * TimeMeta.createDefault() rather than stored meta.
     */
    suspend operator fun invoke(): app.article.TimeMetaArticles? =
        if (enabled.not()) null else viewModel.getArticleUseCase().loadLorderioArticles(
            viewModel.feedOwnerCode,
            viewModel.externalFlags.platform,
            app.article.TimeMeta.createDefault(),
            viewModel.isRemoteConfigEnabledOf(),
            viewModel.getCourses()
        )
}
