/*
 * Inflates ItemHeaderBinding with attachToParent true and checks that its root becomes the
 * parent's first child and that the title and subtitle views are bound.
 */
package app.binding4

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemHeaderBindingTest {
    @Test
    fun inflatesTheLayoutAndAttachesToTheParent() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        // With true, inflate adds the root to parent itself. The FrameLayout starts empty, so
        // getChildAt(0) is that root.
        val binding = ItemHeaderBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertNotNull(binding.titleView)
        assertNotNull(binding.subtitleView)
    }
}
