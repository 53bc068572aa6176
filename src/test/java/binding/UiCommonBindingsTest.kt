package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.dalvorix.skiyaki.bitfanUser.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** Each binding of these folders inflates its layout and finds every view it holds, of its type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiCommonBindingsTest {
    private val bindings = listOf(
        app.binding.CoordinatorScreenBinding::class.java,
        app.binding.ListRefreshBinding::class.java,
        app.binding.SettingsSwitchBinding::class.java,
        app.binding2.TabScreenBinding::class.java,
        app.binding3.ChipBinding::class.java,
        app.binding3.ItemCardBinding::class.java,
        app.binding3.ScrollLayoutBinding::class.java,
        app.binding3.TabsBinding::class.java,
        app.binding4.IntroBinding::class.java,
        app.ui.binding2.ItemCardBinding::class.java,
        ActionPanelBinding::class.java,
        ButtonGroupBinding::class.java,
        EditTextFormBinding::class.java,
        ui.binding.ArticleRelatedBinding::class.java,
        app.binding.UrlImageItemBinding::class.java,
        app.binding2.ListItemBinding::class.java,
        app.binding2.MainScreenBinding::class.java,
        app.binding3.EditFormBinding::class.java,
        app.binding3.HeaderBinding::class.java,
        app.binding3.SpinnerBinding::class.java,
        ui.binding.ArticleHeaderBinding::class.java,
        ui.binding.UserItemBinding::class.java,
        app.binding3.CounterRowBinding::class.java,
        app.binding3.DetailHeaderBinding::class.java,
        app.binding3.ImageItemBinding::class.java,
        app.binding3.PostCardBinding::class.java,
        app.binding3.TabsScreenBinding::class.java,
        app.binding3.ThumbnailCardBinding::class.java,
        app.binding3.UserRowBinding::class.java,
    )

    @Test
    fun everyBindingInflatesItsLayoutWithAllItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        for (type in bindings) {
            val parent = FrameLayout(context)
            val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            val binding = inflate.invoke(null, inflater, parent, true) as ViewBinding
            assertSame(type.simpleName, binding.root, parent.getChildAt(0))
            type.fields.filter { !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("${type.name}.${it.name}", it.get(binding)) }
        }
    }

    @Test
    fun theBroadcastDetailBindingWithAPlainScrollViewInflatesItsOwnLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val parent = FrameLayout(context)
        val binding = app.broadcast.binding.BroadcastDetailBinding3.inflate(LayoutInflater.from(context), parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertNotNull(binding.scrollView)
    }
}
