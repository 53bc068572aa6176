/*
 * Hosts the top-level notice screen as two tabs, Info and News, and puts a new child fragment into
 * the container on each selection, starting on Info. The binding is inflated once and its root is
 * reused on later onCreateView calls. Visibility changes go to the current child only after the
 * view is ready.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.notice.FragmentIds
import app.notice.HiltNoticeFragment
import app.notice.ResIds
import com.dalvorix.skiyaki.bitfanUser.databinding.FragmentNoticeTabsBinding
import profile.attributes.ScreenType
import com.dalvorix.skiyaki.bitfanUser.ui.base.BaseLayoutFragment
import com.dalvorix.skiyaki.bitfanUser.ui.listeners.TabSelectedListener

class NoticeTabsFragment : HiltNoticeFragment() {

  private lateinit var binding: FragmentNoticeTabsBinding

  private var currentFragment: BaseLayoutFragment? = null

  private val screen = ScreenType.Notice

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // The view is kept across re-creation, so reuse it once inflated.
    if (isViewInflated) {
      return binding.root
    }

    binding = FragmentNoticeTabsBinding.inflate(inflater, container, false)

    binding.tabs.addOnTabSelectedListener(object : TabSelectedListener {
      override fun onTabSelected(position: Int) {
        showTab(position)
      }
    })

    NoticeTab.entries.forEach { tab ->
      binding.tabs.addTab(
        binding.tabs.newTab().setText(tab.labelRes)
      )
    }

    // Info is the first tab, so the screen opens on it.
    showTab(NoticeTab.Info.ordinal)

    return binding.root
  }

  override fun getScreenType() = screen

  override fun onVisibilityChanged(visible: Boolean, force: Boolean) {

    // Changes that arrive before isViewReady is true are dropped, not queued.
    if (!isViewReady) {
      return
    }

    currentFragment?.onVisibilityChanged(visible)
  }

  private fun showTab(index: Int) {

    val tab = NoticeTab.fromIndex(index)

    // Info hosts the per-type notice tabs from NoticeAllFragment, and News hosts the fragment from
    // NewsFieldSetters.
    val fragment = when (tab) {
      NoticeTab.Info -> NoticeAllFragment.create()
      NoticeTab.News -> NewsFieldSetters.newInstance()
    }

    currentFragment = fragment

    childFragmentManager.beginTransaction()
      .replace(
        FragmentIds.container,
        fragment
      )
      .commit()
  }

  companion object Factory {

    fun create(): NoticeTabsFragment {

      return NoticeTabsFragment()
    }
  }

  /**
   * Declaration order sets the tab positions, Info at 0 and News at 1, and fromIndex resolves
   * positions the same way.
   */
  private enum class NoticeTab(
    @StringRes val labelRes: Int
  ) {
    Info(
      ResIds.noticeInfoTab
    ),
    News(
      ResIds.noticeNewsTab
    );

    companion object Finder {

      // Indexes outside the tab list fall back to the first tab.
      fun fromIndex(index: Int): NoticeTab {

        return entries.getOrNull(index) ?: Info
      }
    }
  }
}
