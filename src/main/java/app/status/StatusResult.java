/*
 * Interface for result objects that expose a Google Play services Status.
 */
package app.status;

import com.google.android.gms.common.api.Status;

public interface StatusResult {
    Status getStatus();
}
