/*
 * Receives raw analytics messages, unpacks the event name and its parameter bundle, and hands them
 * to one of two listeners chosen by the bundle's "_o" value.
 */
package app.analytics2;

import K5.a_2;

import Q5.b_2;

import android.os.Bundle;

import java.util.Locale;

class AnalyticsMessageListener implements a_2.b_2 {
    private b_2 crashlyticsListener;
    private b_2 defaultListener;

    private static void dispatch(b_2 listener, String eventName, Bundle params) {
        // Events that arrive before the matching setter has been called are dropped.
        if (listener == null) {
            return;
        }
        listener.b(eventName, params);
    }

    private void routeMessage(String eventName, Bundle params) {
        // An "_o" of "clx" goes to crashlyticsListener; any other value, including a missing one,
        // goes to defaultListener.
        dispatch("clx".equals(params.getString("_o")) ? this.crashlyticsListener : this.defaultListener, eventName, params);
    }

    @Override
    public void a(int messageType, Bundle params) {
        P5.h_2.f().i(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(messageType), params));
        if (params == null) {
            return;
        }
        String eventName = params.getString("name");
        if (eventName != null) {
            Bundle eventParams = params.getBundle("params");
            // A missing "params" bundle becomes an empty one, so listeners never receive null.
            if (eventParams == null) {
                eventParams = new Bundle();
            }
            routeMessage(eventName, eventParams);
        }
    }

    public void setDefaultListener(b_2 target) {
        this.defaultListener = target;
    }

    public void setCrashlyticsListener(b_2 target) {
        this.crashlyticsListener = target;
    }
}
