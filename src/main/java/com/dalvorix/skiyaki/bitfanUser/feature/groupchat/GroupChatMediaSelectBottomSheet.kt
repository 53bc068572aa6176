/*
 * A bottom sheet that offers a choice between image and video. If the host context implements
 * GroupChatLifecycleListener, onAttach stores it. Each button runs a2() and then notifies that
 * listener. The K0 override drops the reference.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.article.format.setClickAction
import app.common.res.StyleRes
import app.delegate.viewBinding
import app.fragment.BaseFragment
import app.groupchat.GroupChatLifecycleListener
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.databinding.GroupChatMediaSelectBottomSheetBinding

/**
 * メディアタイプ選択ボトムシート
 */
class GroupChatMediaSelectBottomSheet: BaseFragment() {

    private var binding: GroupChatMediaSelectBottomSheetBinding by viewBinding()

    /**
     * Stays null when the host does not implement the interface, so the choices then only run
     * a2().
     */
    private var listener: GroupChatLifecycleListener? = null

    companion object {
        fun newInstance(): GroupChatMediaSelectBottomSheet {
            return GroupChatMediaSelectBottomSheet()
        }
    }

    override fun e2(): Int = StyleRes.bottomSheetTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is not attached to container here, because the fragment returns the root
        // itself.
        binding = GroupChatMediaSelectBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 戻るボタンを押下した時の動き
        binding.backButton.setClickAction { a2() }

        // 画像ボタンを押下した時の動き
        binding.imageLayout.setClickAction {
            a2()
            // The image choice is reported through onRefresh, and the video choice through
            // onLoaded.
            listener?.onRefresh()
        }

        // 動画ボタンを押下した時の動き
        binding.videoLayout.setClickAction {
            a2()
            listener?.onLoaded()
        }
    }

    override fun K0() {
        // The reference is cleared before super runs, so no later tap can reach the host through
        // it.
        listener = null
        super.K0()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? GroupChatLifecycleListener)?.also {
            listener = it
        }
    }
}
