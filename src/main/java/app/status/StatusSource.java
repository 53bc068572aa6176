/*
 * Abstract source that accepts listeners, each called with a Status through the nested interface.
 */
package app.status;

import com.google.android.gms.common.api.Status;

public abstract class StatusSource {
    public abstract void addStatusListener(StatusListener listener);

    public interface StatusListener {
        void onStatus(Status status);
    }
}
