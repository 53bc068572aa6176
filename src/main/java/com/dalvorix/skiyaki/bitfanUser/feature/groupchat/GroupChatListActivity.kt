/*
 * Shows a list whose setup, loading and reloading are handled by GroupChatListManager, and an add
 * button whose visibility follows the view model's chat-available state. setupView registers the
 * observers and click handlers first. It then initializes the manager, attaches the list, refresh
 * layout and empty view, and starts the first load. Only owners also trigger the view model's
 * lorderio lookup. An error event opens a dialog whose callback finishes the activity.
 * Reconnecting reloads the list through the manager.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import base.observeEvent
import databinding.ActivityGroupChatListBinding
import extension.observeState
import javax.inject.Inject
import manager.GroupChatListManager
import model.UserAppModel
import network.ConnectionErrorDialog
import util.onClick
import util.viewBinding

class GroupChatListActivity : BaseActivity() {
  private val viewModel: GroupChatListViewModel by viewModels()
  private val binding: ActivityGroupChatListBinding by viewBinding(this) { ActivityGroupChatListBinding.inflate(layoutInflater) }

  @Inject
  lateinit var userAppModel: UserAppModel

  @Inject
  lateinit var groupChatListManager: GroupChatListManager

  companion object {
    fun createIntent(context: Context) = Intent(context, GroupChatListActivity::class.java)
  }

  private fun bindObservers() {
    // GONE removes the button from the layout as well as hiding it, and only a true value brings
    // it back.
    viewModel.chatAvailableState.observeState(this) { isChatAvailable: Boolean -> binding.addButton.setVisibility(if (isChatAvailable) View.VISIBLE else View.GONE) }
    viewModel.errorState.observeEvent(this) { message: String -> showErrorDialog(message, { finish() }) }
  }

  private fun setupClickListeners() {
    binding.backButton.onClick { finish() }
    binding.addButton.onClick {
      // When the manager has no launcher, the tap does nothing.
      val launcher = groupChatListManager.settingLauncher() ?: return@onClick
      val intent = GroupChatSettingActivity.createIntent(this, false)
      launcher.launch(intent)
    }
  }

  override fun setupView(bundle: Bundle?) {
    binding.ownerList.setHasFixedSize(true)
    bindObservers()
    setupClickListeners()
    // The manager is initialized before the list, refresh layout and empty view are attached to
    // it, and the load starts only once all three are set up.
    groupChatListManager.initialize(this, null)
    groupChatListManager.setupList(binding.ownerList, binding.refreshLayout)
    groupChatListManager.setupEmptyView(binding.ownerList, binding.noDataText, null)
    groupChatListManager.dataSource().load()
    // The lorderio lookup runs only for owners.
    if (userAppModel.isOwner()) {
      viewModel.loadOwnerLorderio()
    }
  }

  override fun onConnectionChanged(isConnected: Boolean) {
    // The connection dialog is dismissed on every change, including a disconnect, and the list
    // reloads only when the connection is back.
    ConnectionErrorDialog.dismiss()
    if (!isConnected) return
    groupChatListManager.reload()
  }
}
