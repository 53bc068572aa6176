/*
 * Lets a Subscriber register for an event class with an Executor, or unregister.
 */
package app.callback;

import java.util.concurrent.Executor;

public interface EventBus {
    void subscribe(Class eventType, Executor executor, Subscriber subscriber);
    void unsubscribe(Class eventType, Subscriber subscriber);
}
