/*
 * Shows a user's icon, name, price and body text in a dialog, taken from one
 * BroadcastTipDetailInputData passed in the arguments. newInstance stores it under "input", and
 * getInput reads it back on every call. onViewCreated fills the views and caps the subtitle
 * height. It also makes a tap on the outer layout dismiss the dialog and places the content box
 * either by a top constraint or by a top margin.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.article.format.DialogUtils
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.common.util.dpToPxInt
import app.common.util.getScreenHeight
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.databinding.BroadcastDetailBinding

class UserProfileDialog: DialogFragment() {

    private lateinit var binding: BroadcastDetailBinding

    companion object {
        fun newInstance(data: BroadcastTipDetailInputData): UserProfileDialog {
            return UserProfileDialog().apply {
                arguments = bundleOf("input" to data)
            }
        }
    }

    private fun getInput (): BroadcastTipDetailInputData {
        val bundle = requireArguments()
        // The typed lookup is only available from API 33
        val input = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("input", BroadcastTipDetailInputData::class.java)
        } else {
            bundle.getParcelable<BroadcastTipDetailInputData>("input")
        }
        // Throws if the dialog was not created through newInstance or the input is missing.
        return input!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BroadcastDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userIcon.loadImageOrEmptyAlt(getInput().userIconUrl, viewLifecycleOwner)
        binding.timeText.text = getInput().userName
        binding.infoText.text = getInput().price
        binding.titleText.text = getInput().body
        // The body text is shown in both the title and the subtitle views.
        binding.subtitleText.text = getInput().body
        // The cap is screen height minus 200dp, but never under 100dp; a screen 250dp high gives
        // 50dp, which is raised to 100dp.
        binding.subtitleText.maxHeight = (requireContext().getScreenHeight() - 200.dpToPxInt())
            .coerceAtLeast(100.dpToPxInt())
        binding.layout.setClickAction(::onDismissClick)
        binding.contentLayout.apply {
            val p = (this.layoutParams as ConstraintLayout.LayoutParams)
            // Centered input pins the content top to the outer layout; otherwise only topMargin is
            // set, using the input value as given.
            if (getInput().isCenter) {
                p.topToTop = binding.layout.id
            } else {
                p.topMargin = getInput().topMargin
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createThemedDialog(this)
    }
}
