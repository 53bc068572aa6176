package coroutine.handler

import app.coroutines2.D0_2
import app.coroutines2.V_2

/**
 * Coroutine dispatcher backed by an Android Handler.
 */
sealed class HandlerDispatcher : D0_2(), V_2 {

  /** Immediate variant of this dispatcher. */
  public abstract fun immediate(): HandlerDispatcher
}
