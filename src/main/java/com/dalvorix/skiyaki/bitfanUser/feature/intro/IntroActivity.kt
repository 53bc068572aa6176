/*
 * Hosts the intro screen. On creation it shows a generic container layout, sets up the toolbar and
 * places a new IntroFragment in it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ch.replaceFragment
import ch.setupToolbar
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.R
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.databinding.LayoutContainerBinding

class IntroActivity : IntroBaseActivity() {
    companion object {
        /**
         * Callers start the intro screen with this intent, which carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, IntroActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.layout_container) as LayoutContainerBinding

        setupToolbar()
        replaceFragment(IntroFragment.newInstance())
    }
}
