/*
 * Opens the article sheet from an activity host, passing the owner data and the posting permission
 * straight to AddArticleSheetLauncher.
 */
package app.article3

import androidx.fragment.app.FragmentActivity
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.AddArticleSheetLauncher
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio

class LorderioActivityLauncher(private val activity: FragmentActivity) {
    fun showLorderio(ownerLorderio: OwnerLorderio, canPost: Boolean) {
        AddArticleSheetLauncher.show(activity, ownerLorderio, canPost)
    }
}
