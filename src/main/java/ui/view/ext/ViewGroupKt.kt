/*
 * Exposes a ViewGroup's direct children and all its descendants as lazy sequences built on an
 * index-based iterator. The descendant walk gives TreeIterator a function that returns a child's
 * own child iterator, or null when the child is not a ViewGroup.
 */
package ui.view.ext

import android.view.View
import android.view.ViewGroup

/**
 * Function is very much like [ViewGroup.getChildAt]
 * but return [Sequence]
 */
val ViewGroup.children: Sequence<View>
    get() =
        object : Sequence<View> {
            // Each traversal gets a new iterator, so the sequence can be walked more than once.
            override fun iterator() = childIterator()
        }

// Depth-first walk over all descendants, children of nested groups included
val ViewGroup.descendants : Sequence<View>
    get() =
        object : Sequence<View> {
            override fun iterator(): Iterator<View> {
                return TreeIterator(children.iterator()) { child ->
                    (child as? ViewGroup)?.children?.iterator()
                }
            }
        }

fun ViewGroup.childIterator(): Iterator<View> =
    object : MutableIterator<View> {
        private var index = 0
        override fun next(): View {
            // The index moves on before the lookup. A null child at that index throws
            // IndexOutOfBoundsException.
            val view = getChildAt(index++)
            return view ?: throw IndexOutOfBoundsException()
        }
        override fun hasNext(): Boolean {
            // childCount is read on every check, so adding or removing children during the walk
            // changes where it stops.
            return index < childCount
        }
        override fun remove() {
            // Decrementing first removes the view that next just returned and keeps the following
            // call on the child that moved into its slot.
            removeViewAt(--index)
        }
    }
