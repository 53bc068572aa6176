/*
 * Shows one choice of a broadcast enquete as a title, a progress bar and a percentage text, all
 * inside a layout inflated into this view. setInit fills the views and animates the bar from zero
 * to the choice's rate once layout has run.
 */
package app.broadcast.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastEnquete

class ChoiceItemView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    init {
        // attachToRoot is true, so the layout's views become children of this view and the getters
        // below can find them.
        LayoutInflater.from(context).inflate(BroadcastLayoutIds.choiceItem, this, true)

    }

    /**
     * Each getter runs findViewById on every access and throws if the id is not in the inflated
     * layout.
     */
    private val title: TextView get() = this.findViewById(BroadcastViewIds.titleText)!!
    private val progress: LinearProgressIndicator get() = this.findViewById(BroadcastViewIds.progressBar)!!
    private val rate: TextView get() = this.findViewById(BroadcastViewIds.rateText)!!


    @SuppressLint("SetTextI18n")
    fun setInit(choice: BroadcastEnquete.Choice) {
        title.text = choice.text
        // Resetting to zero first makes a reused view animate from empty rather than from its
        // previous rate.
        progress.progress = 0

        // Layout 後にアニメーション付きで反映
        this.progress.post {
            // Posted so the animated update runs after the view has been laid out.
            this.progress.setProgressCompat(choice.rate, true)
        }

        // A rate of 42 shows as "42%" while the bar animates from 0 to 42.
        rate.text = "${choice.rate}%"
    }
}
