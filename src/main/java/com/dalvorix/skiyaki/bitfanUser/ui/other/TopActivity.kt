/*
 * Start screen with a swipeable pager and login and sign-up buttons. Selecting a page updates a
 * row of three indicator images, and each start of the screen is logged. Each button starts a
 * screen built by the injected intent factory and then finishes this one, so it is removed from
 * the back stack.
 */
package com.dalvorix.skiyaki.bitfanUser.ui.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsEvents
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.databinding.ActivityTopBinding
import extensions.bindingLazy
import extensions.setClickAction
import javax.inject.Inject
import app.intents.ChatIntents
import top.TopPagerAdapter

class TopActivity : BaseActivity() {
    private val binding: ActivityTopBinding by bindingLazy { ActivityTopBinding.inflate(layoutInflater) }

    /**
     * Because it is lateinit, reading it before injection throws, and both button handlers depend
     * on it.
     */
    @Inject
    lateinit var loginDirections: ChatIntents

    override fun onCreated(savedInstanceState: Bundle?) {
        edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)
        binding.pager.adapter = TopPagerAdapter(this)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Example: position 1 turns imageThree on and both imageTwo and imageFour off. A
                // position of 3 or more turns all three off.
                val imageViews = arrayOf(binding.imageTwo, binding.imageThree, binding.imageFour)
                for (i in imageViews.indices) {
                    val imageView = imageViews[i]
                    imageView.setImageResource(if (i == position) R.drawable.ic_radio_on else R.drawable.ic_radio_off)
                }
            }
        })
        binding.loginButton.setClickAction(this::openLogin)
        binding.signUpButton.setClickAction(this::openSignUp)
    }

    /**
     * The top view is logged each time the screen starts, the first time or not.
     */
    override fun onStarted(firstStart: Boolean) {
        AnalyticsEvents.logTopView()
    }

    private fun openLogin(v: View) {
        // Login opens the intent from createChatSettingsIntent, and sign-up below uses
        // createChatListIntent.
        startActivity(loginDirections.createChatSettingsIntent(this))
        finish()
    }

    private fun openSignUp(v: View) {
        startActivity(loginDirections.createChatListIntent(this))
        finish()
    }

    /**
     * createIntent builds an intent for this activity with no extras.
     */
    companion object Navigator {
        fun createIntent(context: Context): Intent {
            return Intent(context, TopActivity::class.java)
        }
    }
}
