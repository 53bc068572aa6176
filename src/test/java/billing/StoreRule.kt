/*
 * Routes the billing library's service bind to a StoreService and lets a test answer the purchase
 * screen. before registers the service with the shadow package manager and binds it.
 * answerPurchase waits until the library's ProxyBillingActivity is started, creates that activity,
 * and hands it the store's result.
 */
package billing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import com.android.billingclient.api.ProxyBillingActivity
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tests' store: the billing library's bind to the Play Store's billing service reaches the store stand-in
 * [StoreService] (unpaid until the test answers its purchase screen).
 */
class StoreRule : ExternalResource() {
    lateinit var store: StoreService

    override fun before() {
        val app = RuntimeEnvironment.getApplication()
        store = StoreService(app)
        val component = ComponentName(StoreService.PACKAGE, StoreService.SERVICE)
        val bind = Intent(StoreService.BIND_ACTION).setPackage(StoreService.PACKAGE)
        val service = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = component.packageName; name = component.className } }
        // Lets the package manager resolve the implicit bind intent to the store's component.
        shadowOf(app.packageManager).addResolveInfoForIntent(bind, service)
        // Binding the bind intent with that component set returns store as the service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(bind).setComponent(component), component, store)
    }

    /**
     * Answers the store's purchase screen that the app opened: bought ([paid]) or closed without buying. The
     * result goes back through the library's own activity, as the store's would.
     */
    fun answerPurchase(paid: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        var started: Intent? = null
        await("the store's purchase screen") {
            // nextStartedActivity removes each intent it returns, so any started activity other
            // than ProxyBillingActivity is dropped during the wait.
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ProxyBillingActivity::class.java.name }
            started != null
        }
        val screen = Robolectric.buildActivity(ProxyBillingActivity::class.java, started).create().get()
        val result = if (paid) store.completeBuy() else store.cancelBuy()
        // The store's result intent becomes the data of the activity result, which is OK when paid
        // and canceled otherwise.
        shadowOf(screen).callOnActivityResult(100, if (paid) Activity.RESULT_OK else Activity.RESULT_CANCELED, result)
    }
}
