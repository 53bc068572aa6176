/*
 * Shows, in a bottom sheet, the paged group chats for the stock code passed to newInstance, and
 * lets the user join, open, register for or mute each chat. The stock code reaches the view model
 * through its creation factory, and the view model's flows drive the sheet's adapter, loading
 * indicator and error dialogs. Adapter callbacks remember the chosen chat key in the view model
 * and launch a chat or course screen through one of two result launchers. A positive result from
 * either screen asks the view model for the first page again. Row menu picks come back through
 * onMenuItemSelected to change the chat's notification flag.
 */
package app.groupchat3

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvents
import app.article.format.hideLoading
import app.article.format.navigateToActivity
import app.article.format.setHeightRatio
import app.article.format.setOnSafeClickListener
import app.article.format.showErrorDialog
import app.article.format.showLoading
import app.common.delegate.autoCleared
import app.common.event.observeValue
import app.common.util.indexOfFirstOrNull
import app.common.util.observeLatest
import util.orZero
import app.currency.ListPage
import app.currency.Meta
import app.groupchat2.GroupChatChannel
import app.groupchat2.GroupChatKey
import app.intents.CourseIntents
import app.intents.GroupChatIntents
import app.intents.UserIntents
import app.membership.RegisterMemberResult
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.shared.feature.groupchat.common.databinding.GroupChatOwnerListBottomSheetBinding
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import ui.listeners.EndlessScrollListener

class GroupChatOwnerListSheet : IdentificationWebFragment(), MenuListener {
    @Inject
    lateinit var groupChatDirections: GroupChatIntents

    @Inject
    lateinit var settingDirections: UserIntents

    @Inject
    lateinit var subscriptionDirections: CourseIntents

    /**
     * The factory is handed stockCode when the view model is first created, so the "stock_code"
     * argument must already be set, as newInstance does.
     */
    private val viewModel: GroupChatViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<GroupChatViewModel.Factory> {
                it.create(stockCode)
            }
        }
    )
    /**
     * Throws if the fragment has no arguments or the "stock_code" entry is missing.
     */
    private val stockCode: String
        get() = requireArguments().getString("stock_code")!!

    /**
     * Null until registerResultLaunchers runs; launches go through ?. and do nothing while it is
     * null.
     */
    private var registeredLauncher: ActivityResultLauncher<Intent>? = null
    var groupChatLauncher: ActivityResultLauncher<Intent>? = null
        private set
    private var binding: GroupChatOwnerListBottomSheetBinding by autoCleared()
    /**
     * Set in onAttach only when the host activity implements OwnerTopViewModel; dismiss and
     * onCancel use it to report that the sheet closed.
     */
    private var ownerListener: OwnerTopViewModel? = null
    /**
     * The first resume follows onViewCreated's loadUserInfo call, so only later resumes, such as a
     * return from another screen, fetch the chats and current user again.
     */
    private var isFirstResume = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The superclass call runs for its side effects; its returned view is replaced by the
        // binding's root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = GroupChatOwnerListBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = binding.list
        list.setHasFixedSize(true)

        // The observers reach the adapter through the adapter getter, which casts whatever
        // setupRecycler installs, so no emission may be handled before setupRecycler has run.
        observeViewModel()
        setupCloseButton()
        registerResultLaunchers()
        setupRecycler()
        viewModel.loadUserInfo()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsEvents.logOwnerGroupChatListView()
        if (!isFirstResume) {
            viewModel.fetchGroupChat()
            viewModel.loadCurrentUser()
        }
        isFirstResume = false
    }

    override fun onStart() {
        super.onStart()
        val heightView = binding.heightView
        // Applied on every start, so the sheet's height is set to half the ratio base each time it
        // becomes visible again.
        setHeightRatio(heightView, 0.5)
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so a later dismiss or cancel cannot report to the
        // activity after the view is gone.
        ownerListener = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // 一覧が空でメタ情報の件数も0のときだけ「データなし」を表示する
        fun showList(list: List<GroupChatChannel>, meta: Meta) {
            // Example: an empty list with totalCount 3 keeps the list visible, while an empty list
            // with totalCount 0 shows the no-data text.
            binding.noDataText.isVisible = list.isEmpty() && meta.totalCount == 0
            binding.list.isVisible = !binding.noDataText.isVisible
            adapter.updateItems(list, meta)
        }

        fun replaceItem(groupChat: GroupChatChannel) {
            // Rows are matched by id, and a chat with no matching row is ignored rather than
            // added.
            val index = adapter.items.indexOfFirstOrNull { it.id == groupChat.id }
            if (index != null) {
                adapter.updateItem(groupChat, index)
            }
        }

        // The user's notification setting is applied before the rows so that they are bound in the matching
        // mode.
        viewModel.pageFlow.observeLatest(viewLifecycleOwner) { (userNotificationOn, page) ->
            adapter.userNotificationOn = userNotificationOn
            // The page pair holds the chats first and their meta second.
            showList(page.first, page.second)
        }
        // Both this flow and pageFlow redraw the whole list, so whichever emits last decides what
        // is shown.
        viewModel.groupChatFlow.observeValue(viewLifecycleOwner) { (list, meta) ->
            showList(list, meta)
        }
        viewModel.joinResultFlow.observeValue(viewLifecycleOwner) { groupChat ->
            replaceItem(groupChat)
        }
        // Each emission pairs a chat id with its new notified state, and only that row is updated.
        viewModel.followFlow.observeValue(viewLifecycleOwner) { (id, notified) ->
            adapter.setNotifiedById(id, notified)
        }
        // Updating the flag here leaves existing rows as they are until they are bound again.
        viewModel.ownerFlow.observeValue(viewLifecycleOwner) { userNotificationOn ->
            adapter.userNotificationOn = userNotificationOn
        }
        viewModel.loadingFlow.observeLatest(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // The sheet closes only after the error dialog's callback runs and only when the error
        // asks for it.
        viewModel.errorFlow.observeValue(viewLifecycleOwner) { (message, shouldDismiss) ->
            showErrorDialog(message) {
                if (shouldDismiss) dismiss()
            }
        }
    }

    private fun setupCloseButton() {
        val closeButton = binding.closeButton
        closeButton.setOnSafeClickListener { dismiss() }
    }

    private fun setupRecycler() {
        val list = binding.list
        list.setAdapter(OwnerAdapter(requireActivity()))
        list.addOnScrollListener(object : EndlessScrollListener(true, null) {
            override fun onPageReached(page: Int) {
                // The scroll listener's page number is wrapped in ListPage and passed on to the
                // view model.
                viewModel.loadNextPage(ListPage(page))
            }
        })
    }

    /**
     * 結果ランチャーの登録
     */
    private fun registerResultLaunchers() {
        // Receives the result of the chat screen opened from an Authorized row.
        groupChatLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                handleSettingResult(
                    result
                )
            }
        // Receives the result of the course list or course screen opened by register.
        registeredLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                handleRegisteredResult(
                    result
                )
            }
    }

    /**
     * 設定画面の結果処理
     */
    private fun handleSettingResult(result: ActivityResult) {
        // A cancelled or failed screen changes nothing in the list.
        if (result.resultCode != Activity.RESULT_OK) return

        var action: GroupChatAction? = null
        if (result.data != null) {
            // From API 33 the class-typed getParcelableExtra is used, and older versions fall back
            // to the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                action = result.data!!.getParcelableExtra<GroupChatAction?>(
                    "result_group_chat_setting",
                    GroupChatAction::class.java
                )
            } else {
                action = result.data!!.getParcelableExtra(
                    "result_group_chat_setting"
                )
            }
        }
        // Without an action extra the list is left as it is, and the remembered chat key is kept.
        if (action == null) return

        viewModel.loadFirstPage()
        // The key stored by setMemberType is cleared only after the list has been requested again.
        viewModel.setGroupChatKey(null)
    }

    /**
     * 登録結果の処理
     */
    private fun handleRegisteredResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        if (result.data != null) {
            var registered: RegisterMemberResult? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registered = result.data!!.getParcelableExtra<RegisterMemberResult?>(
                    "result_registered",
                    RegisterMemberResult::class.java
                )
            } else {
                registered = result.data!!.getParcelableExtra("result_registered")
            }

            // A missing result or one with registered false leaves the list unchanged.
            if (registered == null || !registered.registered) return

            viewModel.loadFirstPage()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back presses and outside touches arrive here rather than through dismiss, so both paths
        // notify the listener.
        if (ownerListener != null) ownerListener!!.onSheetClosed()
        super.onCancel(dialog)
    }

    override fun dismiss() {
        if (ownerListener != null) ownerListener!!.onSheetClosed()
        super.dismiss()
    }

    /**
     * Throws if read before setupRecycler has installed an adapter of this type.
     */
    private val adapter: GroupChatMemberAdapter
        get() = binding.list.getAdapter() as GroupChatMemberAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // OwnerTopViewModelを実装しているActivityをリスナーとして保持する
        if (context is OwnerTopViewModel) ownerListener = context
    }

    /**
     * Throws at construction if the activity passed in is null.
     */
    private inner class OwnerAdapter(activity: FragmentActivity?) :
        GroupChatMemberAdapter(activity!!) {
        override fun follow(groupChat: GroupChatChannel) {
            viewModel.joinGroupChat(groupChat)
        }

        override fun setMemberType(
            groupChat: GroupChatChannel,
            viewType: GroupChatMemberAdapter.MemberType
        ) {
            when (viewType) {
                GroupChatMemberAdapter.MemberType.Authorized -> {
                    // The key is stored before the launch so handleSettingResult can clear it once
                    // the chat screen returns.
                    handleChannelKey(groupChat.toChannelKey())
                    groupChatLauncher?.launch(
                        groupChatDirections.createGroupChatIntent(
                            requireActivity(),
                            groupChat.toChannelKey(),
                            null
                        )
                    )
                }
                // Rows without access open nothing.
                GroupChatMemberAdapter.MemberType.Unauthorized -> Unit
            }
        }

        override fun register(groupChat: GroupChatChannel) {
            // Only rows with an empty registrationUrl go on to a course screen; the rest return
            // without any effect.
            if (groupChat.registrationUrl.isNotEmpty()) {
                return
            }

            handleChannelKey(groupChat.toChannelKey())
            val hasMultipleCourse = groupChat.hasMultipleCourse()
            val course = groupChat.course
            // Example: a chat without a course gives a null courseId, which the course list screen
            // receives as is and which orZero turns into 0 for the single course screen.
            val courseId: Long? = if (course == null) null else course.id
            // Chats with several courses open the course list screen, and the rest open the single
            // course screen directly.
            val intent = if (hasMultipleCourse) {
                val directions = subscriptionDirections
                directions.createCourseListIntent(
                    requireActivity(),
                    groupChat.stock.code,
                    groupChat.feedOwnerCode,
                    courseId
                )
            } else {
                val directions = subscriptionDirections
                directions.createCourseIntent(
                    requireActivity(),
                    groupChat.stock.code, courseId.orZero(),
                    groupChat.toChannelKey(),
                    groupChat.stock.name,
                    groupChat.stock.iconImageUrl
                )
            }

            registeredLauncher?.launch(intent)
        }

        private fun handleChannelKey(key: GroupChatKey?) {
            viewModel.setGroupChatKey(key)
        }

        override fun showRowMenu(groupChat: GroupChatChannel) {
            // The menu has a single entry whose label names the opposite of the chat's current
            // notification state, so position 0 always means toggle.
            val fragment = MenuDialogFragment.newInstance(
                groupChat.name,
                listOf(
                    getString(
                        if (isNotificationOn(groupChat)) R.string.group_chat_notification_off
                        else R.string.group_chat_notification_on
                    )
                ),
                groupChat
            )
            // The sheet itself receives the pick in onMenuItemSelected, together with the chat
            // passed as the menu's item.
            fragment.setListener(this@GroupChatOwnerListSheet)
            fragment.navigateToActivity(requireActivity())
        }
    }

    override fun onMenuItemSelected(position: Int, item: Parcelable?) {
        var groupChat: GroupChatChannel? = null
        // A null item or one of another type ends the handling with no effect.
        if (item is GroupChatChannel) groupChat = item
        groupChat ?: return

        // Position 0 is the only entry the menu offers, so other positions are ignored.
        if (position == 0) {
            // Example: with the user setting on, a chat that is notified gets false sent, and one
            // that is not notified gets true.
            if (this.adapter.userNotificationOn) {
                // With the setting on the chat's notification flag is flipped; otherwise a dialog
                // offers to open the settings screen.
                viewModel.updateFollow(groupChat.toChannelKey(), !groupChat.isNotified())
            } else {
                NotificationSettingDialog(requireActivity()) {
                    startActivity(settingDirections.createUserSettingsIntent(requireActivity()))
                }.showDialog()
            }
        }
    }

    companion object {
        /**
         * Stores the stock code under the key that the stockCode getter reads back.
         */
        fun newInstance(stockCode: String): GroupChatOwnerListSheet {
            val fragment = GroupChatOwnerListSheet()

            val bundle = bundleOf("stock_code" to stockCode)
            fragment.setArguments(bundle)

            return fragment
        }
    }
}
