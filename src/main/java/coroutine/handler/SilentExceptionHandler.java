/*
 * Coroutine context element registered under the exception-handler key. Its handler drops every
 * exception it receives, so failures routed to it produce no output.
 */
package coroutine.handler;

import cb.AbstractCoroutineContextElement;
import cb.CoroutineContext;

import yb.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    private volatile Object _preHandler = this;

    public SilentExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    // Exceptions are ignored.
    @Override
    public void handleException(CoroutineContext context, Throwable th) {
    }
}
