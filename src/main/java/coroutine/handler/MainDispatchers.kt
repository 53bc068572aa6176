package coroutine.handler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Creates a [Handler] for [looper]; when [async] is set, it is obtained through the
 * reflective `createAsync` factory.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
  if (async) {
    // Throws NoSuchMethodException if Handler declares no createAsync(Looper).
    val createAsync = Handler::class.java.getDeclaredMethod(
      "createAsync",
      Looper::class.java,
    )
    return createAsync.invoke(null, looper) as Handler
  }
  return Handler(looper)
}

fun createDispatcher(handler: Handler, name: String?): HandlerDispatcher = HandlerDispatcherImpl(handler, name)

/** Main-thread dispatcher, or null when it cannot be created */
@JvmField
val dispatcher: HandlerDispatcher? = runCatching {
  // Any failure here, such as createAsync being absent or inaccessible, is caught and leaves
  // dispatcher null.
  HandlerDispatcherImpl(createHandler(Looper.getMainLooper(), async = true))
}.getOrNull()
