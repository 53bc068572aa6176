/*
 * Shows the users attached to one article as a paged list driven by ArticleViewModel. onCreateView
 * inflates the binding and subscribes to the view model's article, loading and error streams. It
 * then installs the adapter, a divider and an endless-scroll listener before asking for the first
 * load. Later pages are requested by the scroll listener with the page number it reports. The
 * article id reaches this fragment only through the arguments bundle built by newInstance.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.article.format.addDivider
import app.article.format.clearContentViews
import app.article.format.prepareContentViews
import app.article.format.setClickAction
import app.article.format.setHeightRatio
import app.article.format.showMessageDialog
import base.observe
import app.common.res.DrawableRes
import app.common.util.observeNonNull
import app.currency.Meta
import app.feed.ArticleViewModel
import ui.binding.TipUserListBinding
import ui.listeners.EndlessScrollListener

class ArticleFragment : ArticleComponentFragment() {

    /**
     * Read from the arguments on every access; requireArguments throws IllegalStateException when
     * the fragment was created without them, so build it through newInstance.
     */
    private val articleId: Long
        get() = requireArguments().getLong(ARGUMENT_ID)

    private val viewModel: ArticleViewModel by viewModels()

    private lateinit var binding: TipUserListBinding

    // UI

    private val tipUserAdapter: TipUserAdapter
        get() = binding.userList.adapter as TipUserAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TipUserListBinding.inflate(inflater, container, false)

        observeViewModel()
        setupCloseButton()

        // This must be set before the first article emission reaches renderUserList, because
        // tipUserAdapter casts the list's adapter, and a null adapter makes that cast throw.
        binding.userList.adapter = TipUserAdapter(requireActivity(), viewLifecycleOwner)
        // The !! throws if the divider drawable cannot be resolved.
        binding.userList.addDivider(androidx.core.content.ContextCompat.getDrawable(requireContext(), DrawableRes.divider)!!)
        binding.userList.addOnScrollListener(object : EndlessScrollListener(true, null) {
            override fun onPageReached(page: Int) {
                viewModel.loadMore(articleId, page)
            }
        })

        // Called on every view creation, so a recreated view loads the article again.
        viewModel.loadArticle(articleId)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        setHeightRatio(binding.heightView, 0.5)
    }

    private fun observeViewModel() {
        viewModel.articleFlow.observeNonNull(viewLifecycleOwner) { renderUserList(it) }
        viewModel.loadingFlow.observeNonNull(viewLifecycleOwner) { toggleLoading(it) }
        viewModel.errorFlow.observe(viewLifecycleOwner) { showError(it) }
    }

    private fun renderUserList(result: Pair<List<Any>, Meta>) {
        val (list, meta) = result
        tipUserAdapter.update(list, meta)

        // Visibility is decided by meta, not by the list's size.
        binding.userList.isVisible = meta.isNotEmpty()
        binding.noDataText.isVisible = meta.isEmpty()
    }

    private fun toggleLoading(loading: Boolean) {
        if (loading) prepareContentViews()
        else clearContentViews()
    }

    private fun showError(message: String) {
        showMessageDialog(message)
    }

    // region Navigation

    private fun setupCloseButton() {
        val closeButton = binding.closeButton
        closeButton.setClickAction { close() }
    }

    // endregion

    companion object {
        /**
         * The same key is used by newInstance and the articleId getter, so both must change
         * together.
         */
        private const val ARGUMENT_ID = "article_id"
        fun newInstance(articleId: Long) : ArticleFragment {
            return ArticleFragment().apply {
                arguments = androidx.core.os.bundleOf(ARGUMENT_ID to articleId)
            }
        }
    }
}
