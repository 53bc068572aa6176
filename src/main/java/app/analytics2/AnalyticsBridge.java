/*
 * Connects an analytics provider that becomes available later with callers that log events and add
 * listeners before that moment. The constructor hands onAnalyticsAvailable to the connector as a
 * callback. Until that callback runs, logging goes to the initial handler, and added listeners go
 * to the initial listener. While that listener is still a c_2, added listeners are also kept in
 * pendingListeners. When the provider arrives, a message listener is registered under the "clx"
 * origin, falling back to "crash". The pending listeners are then replayed into a fresh d_2, and
 * both volatile fields are swapped.
 */
package app.analytics2;

import Q5.f_2;

import R5.b_2;
import R5.c_2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k6.a_2;

public class AnalyticsBridge {
    private final a_2 connector;
    private volatile Q5.a_2 eventHandler;
    private volatile b_2 listener;
    /**
     * Read and written only under this object's lock, in addListener and onAnalyticsAvailable, so
     * a listener added around the swap is either replayed or given straight to the new listener.
     */
    private final List<R5.a_2> pendingListeners;

    public AnalyticsBridge(a_2 analyticsConnector) {
        this(analyticsConnector, new c_2(), new f_2());
    }

    public AnalyticsBridge(a_2 analyticsConnector, b_2 initialListener, Q5.a_2 eventHandler) {
        this.connector = analyticsConnector;
        this.listener = initialListener;
        this.pendingListeners = new ArrayList<>();
        this.eventHandler = eventHandler;
        subscribeToAvailability();
    }

    private void subscribeToAvailability() {
        this.connector.a(provider -> onAnalyticsAvailable(provider));
    }

    private void logEvent(String eventName, Bundle bundle) {
        this.eventHandler.a(eventName, bundle);
    }

    private void addListener(R5.a_2 addedListener) {
        synchronized (this) {
            // Listeners added before analytics is available are kept for later re-registration
            if (this.listener instanceof c_2) {
                this.pendingListeners.add(addedListener);
            }
            this.listener.a(addedListener);
        }
    }

    private void onAnalyticsAvailable(k6.b_2 availableAnalytics) {
        P5.h_2.f().b("AnalyticsConnector now available.");
        K5.a_2 currentAnalytics = (K5.a_2) availableAnalytics.get();
        Q5.e_2 nextEventHandler = new Q5.e_2(currentAnalytics);
        AnalyticsMessageListener messageListener = new AnalyticsMessageListener();
        
        // A null result means neither origin could be registered, so the initial handler and
        // listener stay in place.
        if (registerAnalyticsListener(currentAnalytics, messageListener) != null) {
            P5.h_2.f().b("Registered Firebase Analytics listener.");
            Q5.d_2 nextListener = new Q5.d_2();
            Q5.c_2 sender = new Q5.c_2(nextEventHandler, 500, TimeUnit.MILLISECONDS);
            synchronized (this) {
                for (R5.a_2 pendingListener : this.pendingListeners) {
                    nextListener.a(pendingListener);
                }
                messageListener.setDefaultListener(nextListener);
                messageListener.setCrashlyticsListener(sender);
                // Replaying and swapping inside one lock keeps addListener from adding to the list
                // after the replay but before the swap.
                listener = nextListener;
                eventHandler = sender;
            }
            return;
        }
        P5.h_2.f().k("Could not register Firebase Analytics listener; a listener is already registered.");
    }

    private static K5.a_2.a_3 registerAnalyticsListener(K5.a_2 analytics, AnalyticsMessageListener listener) {
        K5.a_2.a_3 result = analytics.g("clx", listener);
        if (result == null) {
            P5.h_2.f().b("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            result = analytics.g("crash", listener);
            if (result != null) {
                P5.h_2.f().k("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.");
            }
        }
        return result;
    }

    public Q5.a_2 getEventHandler() {
        // Returns a lambda rather than the current handler, so each call reads the volatile field
        // and reaches whichever handler is installed at that moment.
        return (name, args) -> logEvent(name, args);
    }

    public b_2 getListener() {
        return registered -> addListener(registered);
    }
}
