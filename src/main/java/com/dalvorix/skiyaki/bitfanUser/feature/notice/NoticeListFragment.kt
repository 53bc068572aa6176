/*
 * Shows a paged list of notices for one NoticeType, read from the arguments that newInstance
 * writes. NoticeInfoViewModel supplies items, errors and loading flags through observers, and
 * NoticeInfoController renders the items and reports clicks back. Loading starts with resetNotices
 * when the view is created and on pull-to-refresh, while EndlessScrollListener asks for later
 * pages through loadNotices. Clicks are routed by NoticeType2 to the browser or detail screens,
 * the article screen or group chat through the injected intent factories. A screen view is logged
 * on creation and whenever the fragment becomes visible again.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvents
import app.article.ArticleAction
import extensions.hideKeyboard
import extensions.showKeyboard
import extensions.showMessageDialog
import app.common.event.observeEvents
import util.isNullOrSingle
import util.observeNonNull
import util.scrollToStart
import app.currency.Meta
import app.intents.GroupChatIntents
import app.intents.IntentFactory
import app.notice.LayoutIds
import app.notice.NoticeDialog
import app.notice.NoticeInfoController
import app.notice.NoticeInfoViewModel
import com.dalvorix.skiyaki.bitfanUser.databinding.FragmentNoticeListBinding
import notice.NoticeInfo
import notice.NoticeType
import notice.NoticeType2
import notice.MessageType
import ui.listeners.EndlessScrollListener
import javax.inject.Inject

class NoticeListFragment : HiltNoticeListFragment(LayoutIds.noticeList) {

  /**
   * Built in onViewCreated, so it only exists once the view has been created; bindItems depends on
   * that.
   */
  private lateinit var noticeInfoAdapter: NoticeInfoController

  private val viewModel: NoticeInfoViewModel by viewModels()

  /**
   * Injected field that builds the article screen intents used for comment and tip clicks.
   */
  @Inject
  lateinit var articleDirections: IntentFactory

  @Inject
  lateinit var groupChatDirections: GroupChatIntents

  override fun onVisibilityChanged(visible: Boolean) {

    // Only a change to visible triggers the screen log; becoming hidden does nothing here.
    if (!visible) {
      return
    }

    trackScreen()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {

    super.onViewCreated(view, savedInstanceState)

    val binding = FragmentNoticeListBinding.bind(view)
    // Read once here for the controller; later callbacks read the arguments again each time
    // instead of capturing this value.
    val type = readNoticeTypeArgument()

    noticeInfoAdapter = NoticeInfoController(
      viewLifecycleOwner,
      type,
      ::handleItemClick
    )

    binding.list.adapter = noticeInfoAdapter

    binding.swipeRefresh.setOnRefreshListener {
      onRefresh(binding)
    }

    binding.list.addOnScrollListener(
      object : EndlessScrollListener(true, binding.swipeRefresh) {

        // The page number comes from EndlessScrollListener, and the type is read from the
        // arguments, so every page uses the same list type as the first.
        override fun onPageReached(page: Int) {

          viewModel.loadNotices(
            readNoticeTypeArgument(),
            page
          )
        }
      }
    )

    // Each state carries the items together with their paging Meta, and bindItems receives both as
    // one pair.
    viewModel.itemsState.observe(viewLifecycleOwner) { (items, meta) ->
      bindItems(binding, items to meta)
    }

    viewModel.errorState.observeEvents(viewLifecycleOwner) { message ->
      showMessage(message)
    }

    viewModel.loadingState.observeNonNull(viewLifecycleOwner) { visible ->
      handleLoadingState(visible)
    }

    // Starts the first load for this type; without it the list stays empty until the user pulls to
    // refresh.
    viewModel.resetNotices(readNoticeTypeArgument())

    trackScreen()
  }

  private fun trackScreen() {

    val type = readNoticeTypeArgument()

    // NoticeType.All logs the all-notices view, and every other type logs the message list view.
    if (type == NoticeType.All) {

      AnalyticsEvents.instance.logNoticeAllListView()
    } else {

      AnalyticsEvents.instance.logNoticeMessageListView()
    }
  }

  private fun readNoticeTypeArgument(): NoticeType {

    val bundle = requireArguments()

    // The typed lookup is only available from API 33.
    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
      bundle.getParcelable("NoticeInfoListTypeKey", NoticeType::class.java)
    } else {
      @Suppress("DEPRECATION")
      bundle.getParcelable<NoticeType>("NoticeInfoListTypeKey")
    }

    // Throws if the fragment was made without the type key; newInstance stores it under the same
    // key string, so the two strings must match.
    return parcelable!!
  }

  private fun handleItemClick(item: NoticeInfo) {

    when (item.type) {

      NoticeType2.Message,
      NoticeType2.MessageTip -> {

        // Message items with no directMessageInfo are ignored.
        val info = item.directMessageInfo ?: return

        // With a content URL, the message opens in the browser detail screen with
        // MessageType.None; without one, a NoticeDialog is shown and no screen is opened.
        if (info.hasContentUrl) {

          val input = NoticeInfoMessageBrowserDetailInput.createFromInfo(
            info,
            MessageType.None
          )

          val intent = NoticeInfoMessageBrowserDetailActivity.createIntentForInput(
            requireContext(),
            input
          )

          startActivity(intent)
        } else {

          NoticeDialog(requireActivity()).show()
        }
      }

      NoticeType2.Birthday -> {
        val intent = NoticeInfoMessageDetailActivity.createIntent(
          requireContext(),
          item.id,
          item.type,
          false
        )

        startActivity(intent)
      }

      NoticeType2.Comment,
      NoticeType2.ReplyComment,
      NoticeType2.CommentOwnerLike -> {
        // All three comment-related types open the article for feedContentId with the comment
        // action.
        val intent = articleDirections.createIntent(
          requireContext(),
          item.feedContentId,
          ArticleAction.Comment
        )

        startActivity(intent)
      }

      NoticeType2.ContentTip -> {

        val intent = articleDirections.createIntent(
          requireContext(),
          item.feedContentId,
          ArticleAction.Tip
        )

        startActivity(intent)
      }

      NoticeType2.GroupChatReply,
      NoticeType2.GroupChatMention,
      NoticeType2.GroupChatTip -> {

        // Group chat notices open the chat for groupChatKey, positioned by chatContentId.
        val intent = groupChatDirections.createGroupChatIntent(
          requireContext(),
          item.groupChatKey,
          item.chatContentId
        )

        startActivity(intent)
      }

      else -> {
        //do nothing
      }
    }
  }

  private fun onRefresh(binding: FragmentNoticeListBinding) {

    // Stops the pull spinner at once, then asks the view model to reset the list for the same
    // type.
    binding.swipeRefresh.isRefreshing = false

    viewModel.resetNotices(
      readNoticeTypeArgument()
    )
  }

  private fun bindItems(binding: FragmentNoticeListBinding, pair: Pair<List<NoticeInfo>, Meta>) {

    val (items, meta) = pair

    val list = binding.list

    // Keeps the latest paging Meta on the list view's tag, where code holding only the view can
    // read it.
    list.tag = meta

    noticeInfoAdapter.buildModels(
      items,
      meta
    )

    // Jumps to the top only when currentPage passes isNullOrSingle, so pages added by scrolling
    // keep the user's position.
    if (meta.currentPage.isNullOrSingle) {

      list.scrollToStart()
    }
  }

  private fun showMessage(message: String) {

    showMessageDialog(this, message)
  }

  private fun handleLoadingState(visible: Boolean) {

    if (visible) {

      showKeyboard(this)
    } else {

      hideKeyboard(this)
    }
  }

  companion object Factory {

    /**
     * Stores the type under the key that readNoticeTypeArgument reads; the type goes into the
     * Bundle as a Parcelable.
     */
    fun newInstance(type: NoticeType): NoticeListFragment {

      val fragment = NoticeListFragment()

      val args = bundleOf(
        "NoticeInfoListTypeKey" to type
      )

      fragment.arguments = args

      return fragment
    }
  }
}
