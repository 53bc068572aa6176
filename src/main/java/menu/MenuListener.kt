/*
 * Carries a chosen action and its data, unchanged, to the host's handler.
 */
package menu

import android.os.Parcelable

/**
 * What a menu's host does with the chosen action and the data the menu was opened with. Hosts
 * override it under one of the names below; each hands on to the next, so the one a host
 * overrides is the one called.
 */
interface MenuListener {
    /**
     * Example: if a host overrides onAction, calls to onMenuSelected, onMenuAction or onAction all
     * reach it, and onItemAction runs only if the host calls it.
     */
    fun onMenuSelected(type: ActionKind, data: Parcelable?) = onMenuAction(type, data)

    fun onMenuAction(type: ActionKind, param: Parcelable?) = onAction(type, param)

    fun onAction(type: ActionKind, param: Parcelable?) = onItemAction(type, param)

    fun onItemAction(type: ActionKind, param: Parcelable?) {}
}

/** The menu host under the name the screens implement. */
typealias ActionListener = MenuListener
