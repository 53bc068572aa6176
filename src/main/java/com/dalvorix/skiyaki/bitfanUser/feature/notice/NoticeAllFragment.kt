/*
 * Shows a tab bar with one tab per NoticeType and puts a fresh NoticeListFragment for the chosen
 * type into the container, starting on NoticeType.All. The fragment currently shown is remembered
 * so that visibility changes reach it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.os.Bundle
import android.view.View
import app.notice.FragmentIds
import app.notice.LayoutIds
import app.filter.toLabelRes
import com.dalvorix.skiyaki.bitfanUser.databinding.FragmentNoticeAllBinding
import notice.NoticeType
import com.dalvorix.skiyaki.bitfanUser.ui.base.BaseLayoutFragment
import com.dalvorix.skiyaki.bitfanUser.ui.listeners.TabSelectedListener

class NoticeAllFragment : BaseLayoutFragment(LayoutIds.noticeAll) {

  private var currentFragment: BaseLayoutFragment? = null

  override fun onVisibilityChanged(visible: Boolean) {

    currentFragment?.onVisibilityChanged(visible)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {

    super.onViewCreated(view, savedInstanceState)

    val binding = FragmentNoticeAllBinding.bind(view)

    binding.tabs.addOnTabSelectedListener(object : TabSelectedListener {
      override fun onTabSelected(position: Int) {
        showTab(position)
      }
    })

    // Tabs are added in entries order, so a tab's position equals the NoticeType ordinal that
    // showTab maps back with fromOrdinal.
    NoticeType.entries.forEach {
      binding.tabs.addTab(
        binding.tabs.newTab().setText(
          it.toLabelRes
        )
      )
    }

    showTab(NoticeType.All.ordinal)
  }

  private fun showTab(index: Int) {

    val type = NoticeType.fromOrdinal(index)

    // Each selection builds a new list fragment and replaces the old one in the container rather
    // than reusing it.
    val fragment = NoticeListFragment.newInstance(type)

    currentFragment = fragment

    childFragmentManager.beginTransaction()
      .replace(
        FragmentIds.container,
        fragment
      )
      .commit()
  }

  companion object Factory {

    fun create(): NoticeAllFragment {

      return NoticeAllFragment()
    }
  }
}
