/*
 * Shows a bottom-sheet screen with one switch for group chat notifications, starting from the
 * boolean passed to newInstance and kept in the fragment arguments. Changing the switch enables
 * the save button only while its value differs from that starting value, so saving an unchanged
 * setting is not offered. Saving dismisses the sheet and passes the switch state to the host
 * context. The host is picked up in onAttach when it implements GroupChatVisibilityListener and
 * dropped again in onDestroyView.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import delegate.autoCleared
import databinding.GroupChatNotificationBottomSheetBinding
import format.setClickAction
import app.groupchat.GroupChatVisibilityListener
import app.common.res.StyleRes
import util.isTrue

class GroupChatNotificationSheet : BaseFragment() {
    private var binding by autoCleared<GroupChatNotificationBottomSheetBinding>()

    /**
     * Null when the host does not implement the listener; in that case saving only dismisses the
     * sheet.
     */
    private var parentListener: GroupChatVisibilityListener? = null

    override fun getThemeResId(): Int {
        return StyleRes.BottomSheet
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GroupChatVisibilityListener) {
            parentListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = GroupChatNotificationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        parentListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toggleSwitch.isChecked = isNotificationEnabled()
        // Compares against the argument each time rather than the previous switch state, so
        // switching on and then off again disables save.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.saveButton.isEnabled = isChecked != isNotificationEnabled()
        }

        binding.backButton.setClickAction {
            dismiss()
        }

        binding.saveButton.setClickAction {
            dismiss()
            parentListener?.onVisibilityChanged(binding.toggleSwitch.isChecked)
        }
    }

    private fun isNotificationEnabled(): Boolean {
        return arguments?.getBoolean("enableNotification").isTrue()
    }

    companion object {
        fun newInstance(enableNotification: Boolean): GroupChatNotificationSheet {
            val fragment = GroupChatNotificationSheet()
            val bundle = Bundle()
            bundle.putBoolean("enableNotification", enableNotification)
            fragment.arguments = bundle
            return fragment
        }
    }
}
