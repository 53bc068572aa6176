/*
 * Shows a tab bar with one tab per FollowListType and puts the matching FollowListFragment2 into
 * the container below it. The starting type comes from the "follow_list_type" argument that
 * newInstance sets. onCreateView inflates the binding, registers the tab listener and close
 * action, and loads the All list. onViewCreated then adds the tabs and selects the one for the
 * argument type. Z0 sizes tabContainer to a 0.85 height ratio.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import base.BaseFragment
import com.dalvorix.skiyaki.bitfanUser.R
import app.article.format.getAudienceTypeLabelRes
import extensions.setClickAction
import extensions.setHeightRatio
import follow.FollowListType
import com.dalvorix.skiyaki.bitfanUser.ui.listeners.TabSelectedListener as TabPositionListener
import app.binding3.TabsScreenBinding

class FollowListFragment : BaseFragment() {

    private lateinit var binding: TabsScreenBinding

    /**
     * Reads the bundle again on every access. It throws if the arguments are missing, if the key
     * is absent, or if the stored value is not a FollowListType.
     */
    private val listType: FollowListType
        get() {
            val bundle = requireArguments()
            // API 33 and later use the typed getParcelable overload. Older versions fall back to
            // the deprecated untyped one.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("follow_list_type", FollowListType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("follow_list_type")
            }
            return parcelable!! as FollowListType
        }

    companion object {

        fun newInstance(listType: FollowListType): FollowListFragment {
            val fragment = FollowListFragment()
            fragment.arguments = bundleOf("follow_list_type" to listType)
            return fragment
        }
    }

    private fun loadList(position: Int) {
        // Turns the tab position back into a type. This works only because onViewCreated inserts
        // each tab at its enum ordinal.
        val listType = FollowListType.fromIndex(position)

        val fragment = FollowListFragment2.newInstance(listType)

        // replace keeps only one child list in the container. commit is asynchronous, so the swap
        // happens on a later frame.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun onCloseClicked(view: View) = close()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass view is ignored. The inflated binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = TabsScreenBinding.inflate(inflater, container, false)

        // Set up the tabs.
        binding.tabLayout.addOnTabSelectedListener(object : TabPositionListener {
            override fun onTabSelected(position: Int) {
                loadList(position)
            }
        })

        binding.iconView.setClickAction {
            onCloseClicked(it)
        }

        // Load initial view.
        loadList(FollowListType.All.ordinal)

        return binding.root
    }

    /**
     * Uses binding, so it must run only after onCreateView has assigned it.
     */
    override fun Z0() {
        super.Z0()

        setHeightRatio(this, binding.tabContainer, 0.85)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // entries are in declaration order and each tab is inserted at its ordinal, which keeps
        // tab position equal to ordinal.
        FollowListType.entries.forEach { listType ->
            binding.tabLayout.addTab(
                binding.tabLayout
                    .newTab()
                    .setText(listType.getAudienceTypeLabelRes()),
                listType.ordinal
            )
        }

        // The safe call skips selection when no tab exists at that ordinal.
        binding.tabLayout.getTabAt(listType.ordinal)?.select()
    }
}
