/*
 * Hosts a single SettingFragment on a root constraint layout with edge-to-edge insets applied,
 * adding no logic beyond what its base activity provides.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.article.databinding.ConstraintRootBinding
import extensions.replaceFragment

@AndroidEntryPoint
class SettingIdentificationActivity : SettingIdentificationBaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingIdentificationActivity::class.java)
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        val binding = ConstraintRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        edgeToEdgeHelper.applyEdgeToEdge(binding.root)
        // The fragment gets false as its only argument; how that flag changes it is decided inside
        // SettingFragment.
        replaceFragment(SettingFragment.newInstance(false))
    }
}
