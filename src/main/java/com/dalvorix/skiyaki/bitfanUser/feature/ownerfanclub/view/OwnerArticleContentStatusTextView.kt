/*
 * Shows a published status as a word: setState makes the view gone for None and visible otherwise,
 * then sets the matching string resource.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.article2.PublishedStatus
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * The status label on a row of the owner's article list: the publishing state's word, hidden when the state is unknown.
 */
class OwnerArticleContentStatusTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setState(status: PublishedStatus) {
        // Visibility is set on every call, so a view hidden earlier shows again when a known
        // status arrives.
        visibility = if (status == PublishedStatus.None) GONE else VISIBLE
        when (status) {
            PublishedStatus.Unavailable -> setText(R.string.owner_article_status_unavailable)
            PublishedStatus.Available -> setText(R.string.owner_article_status_available)
            PublishedStatus.Future -> setText(R.string.owner_article_status_future)
            PublishedStatus.End -> setText(R.string.owner_article_status_end)
            // Clearing the text leaves no word from an earlier call behind the hidden view.
            PublishedStatus.None -> text = ""
        }
    }
}
