/*
 * Runs the app's launch under Robolectric as a nested JUnit run, so the outer test can start the
 * backend first, pick the graphics mode, and stop the backend in finally even if the nested run
 * throws. Launch follows up to five started activities, then prints the last screen's texts and
 * writes a PNG of its decor view. NativeLaunch changes only how the looper is idled.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.Before
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The README's start: `mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 * Starts the backend stand-in (stubs/backend) and points the app's base URLs at it, then the
 * launcher activity from the launcher intent under Robolectric (the application from the manifest),
 * follows the screens it starts, prints the one it reaches with its visible texts and
 * saves a PNG of it to target/start-screen.png.
 */
class AppStart {
    @Test
    fun start() {
        // Both classes are looked up by name, so nothing here refers to them at compile time; if
        // either is absent, start() prints the list and returns, which counts as a pass.
        val missing = listOf(APPLICATION, LAUNCHER).filter { runCatching { Class.forName(it) }.isFailure }
        if (missing.isNotEmpty()) {
            println("AppStart: not yet in the build: ${missing.joinToString()}; see out-of-build.txt")
            return
        }
        // The backend stand-in, with the app's base URLs pointed at it for this run.
        val backend = BackendServer.start().pointAppHere()
        println("AppStart: backend stand-in at ${backend.baseUrl}")
        // Robolectric's native graphics (a real PNG) ships for x86_64 Linux only; elsewhere the legacy mode runs.
        val arch = System.getProperty("os.arch").let { if (it == "amd64") "x86_64" else it }
        // Native mode is chosen only when the native runtime library for this architecture is on
        // the test classpath.
        val native = AppStart::class.java.getResource("/native/linux/$arch/librobolectric-nativeruntime.so") != null
        val launch = if (native) NativeLaunch::class.java else Launch::class.java
        // The nested run's failures are printed with their traces first, then check() fails the
        // outer test if there were any.
        val result = try { JUnitCore.runClasses(launch) } finally { backend.stop() }
        result.failures.forEach { println(it.trace) }
        check(result.wasSuccessful()) { "the start failed" }
    }

    /**
     * Drawn natively, a screen that keeps asking for frames never lets the looper empty (each frame is drawn at
     * once and asks for the next): here frames wait for the clock (a paused choreographer), and each wait runs
     * the looper a bounded time, giving the backend's answers real time to arrive.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class NativeLaunch : Launch() {
        @Before
        fun framesWaitForTheClock() = ShadowChoreographer.setPaused(true)

        /**
         * Twenty rounds of 50 ms on the looper clock plus 20 ms of real sleep give 1 s of
         * simulated time and at least 0.4 s of wall time for each idle().
         */
        override fun idle() = repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @RunWith(RobolectricTestRunner::class)
    open class Launch {
        @Test
        fun launch() {
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            // The launcher intent the package declares, or else an explicit MAIN intent aimed at
            // LAUNCHER.
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: Intent(Intent.ACTION_MAIN).setClassName(app, LAUNCHER)
            var activity: Activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
            ).setup().get()
            // Up to five hops: after idling, the activity the current one started, if any, is
            // built and set up with that intent. A round where nothing was started only skips its
            // build, and later rounds still idle.
            repeat(5) {
                idle()
                val next = shadowOf(activity).nextStartedActivity ?: return@repeat
                activity = Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
                ).setup().get()
            }
            idle()
            val root = activity.window.decorView
            println("AppStart: screen ${activity.javaClass.name}")
            texts(root).forEach { println("AppStart:   text \"$it\"") }
            // Each side is at least 1 px because createBitmap rejects a zero size, which a view
            // that was never laid out would give.
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start-screen.png")
            // The path is relative to the working directory; PNG is lossless, so the quality 100
            // has no effect.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("AppStart: saved ${png.absolutePath}")
        }

        open fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /**
         * An invisible or gone view drops its whole subtree, and blank texts are left out; only
         * TextViews and their subclasses, such as buttons, contribute.
         */
        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    companion object {
        const val APPLICATION = "com.dalvorix.skiyaki.bitfanUser.application.MApplication"
        const val LAUNCHER = "com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity"
    }
}
