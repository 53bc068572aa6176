/*
 * Both public show overloads pick a FragmentManager and hand it to the private one, which opens
 * AddArticleBottomSheet under a single tag.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio

/**
 * Opens the add-article sheet for an owner's site, from an activity or a fragment. The sheet offers
 * the Pro items when the owner's stock has an active Pro service.
 */
object AddArticleSheetLauncher {
    /**
     * The same tag is used for every opening, so the sheet can be found by it in either manager.
     */
    private const val TAG = "AddArticleBottomSheet"

    fun show(activity: FragmentActivity, ownerLorderio: OwnerLorderio, existsStartSoonBroadcast: Boolean) =
        show(activity.supportFragmentManager, ownerLorderio, existsStartSoonBroadcast)

    /**
     * Uses the fragment's childFragmentManager, so the sheet belongs to that fragment rather than
     * to the activity.
     */
    fun show(fragment: Fragment, ownerLorderio: OwnerLorderio, existsStartSoonBroadcast: Boolean) =
        show(fragment.childFragmentManager, ownerLorderio, existsStartSoonBroadcast)

    private fun show(fragmentManager: FragmentManager, ownerLorderio: OwnerLorderio, existsStartSoonBroadcast: Boolean) {
        AddArticleBottomSheet.show(
            isPro = ownerLorderio.stock.hasAnyService,
            existsStartSoonBroadcast = existsStartSoonBroadcast,
            fragmentManager = fragmentManager,
            tag = TAG
        )
    }
}
