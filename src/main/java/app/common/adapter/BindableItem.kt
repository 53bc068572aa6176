package app.common.adapter

import androidx.viewbinding.ViewBinding

/** Groupie's view-binding item under the package name its callers import. */
typealias BindableItem<T> = com.xwray.groupie.viewbinding.BindableItem<T>
