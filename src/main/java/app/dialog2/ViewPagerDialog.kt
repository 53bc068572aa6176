/*
 * Hosts a caller-supplied PagerAdapter in a ViewPager inside an AlertDialog, with a close view
 * that cancels the dialog.
 */
package app.dialog2

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.article3.LayoutIds
import app.article3.ResourceIds
import app.common.res.StyleRes
import ui.listeners.SafeClickListener

class ViewPagerDialog(context: Context, adapter: PagerAdapter) {

    /**
     * Public so callers can dismiss it or attach listeners themselves.
     */
    val dialog: Dialog

    private val view: View

    init {
        view = LayoutInflater.from(context).inflate(LayoutIds.i, null)
        view.findViewById<ViewPager>(ResourceIds.F2)!!.adapter = adapter
        // The dialog must be assigned before the click listener below is created, because that
        // listener captures this val.
        dialog = AlertDialog.Builder(context, StyleRes.e).setView(view).create()
        // Uses cancel rather than dismiss, so any cancel listener on the dialog also fires.
        view.findViewById<View>(ResourceIds.x)!!.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                dialog.cancel()
            }
        })
    }

    fun show() {
        dialog.show()
    }

}
