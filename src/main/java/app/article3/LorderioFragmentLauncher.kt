/*
 * Opens the article sheet from a fragment host, passing the owner data and posting flag to
 * AddArticleSheetLauncher.
 */
package app.article3

import androidx.fragment.app.Fragment
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.AddArticleSheetLauncher
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio

class LorderioFragmentLauncher(private val fragment: Fragment) {
    fun showLorderio(ownerLorderio: OwnerLorderio, canPost: Boolean) {
        AddArticleSheetLauncher.show(fragment, ownerLorderio, canPost)
    }
}
