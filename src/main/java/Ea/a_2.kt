package Ea

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Groupie's view-binding item under its coded name: [i] is the row's layout, [x] makes its binding
 * and [u] binds it.
 */
abstract class a_2<T : ViewBinding> : BindableItem<T> {
    constructor() : super()
    constructor(id: Long) : super(id)

    abstract fun i(): Int

    abstract fun x(view: View): T

    abstract fun u(viewBinding: T, position: Int)

    override fun getLayout(): Int = i()

    override fun initializeViewBinding(view: View): T = x(view)

    override fun bind(viewBinding: T, position: Int) = u(viewBinding, position)
}
