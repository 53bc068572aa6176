/*
 * Wraps a performance session id, a gauge-collection flag and a snapshot taken from a
 * SessionBuilder, and can be passed through a Parcel. create strips hyphens from the id and sets
 * the flag from shouldSample. toMessage turns one session into a PerfSessionMessage, and
 * toSessionArray converts a list so that a gauge-enabled session leads. The flag is the only
 * mutable state and can be changed later with setGaugeEnabled.
 */
package perf.session;

import B6.SessionBuilder;
import B6.SessionSnapshot;

import C6.PerfSessionMessage;
import C6.PerfSessionVerbosity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.config.ConfigResolver;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PerfSession implements Parcelable {
    /**
     * Rebuilds sessions through the private Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<PerfSession> CREATOR = new Parcelable.Creator<PerfSession>() {
        @Override // android.os.Parcelable.Creator
        public PerfSession createFromParcel(Parcel parcel) {
            return new PerfSession(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PerfSession[] newArray(int size) {
            return new PerfSession[size];
        }
    };
    private boolean gaugeCollectionEnabled = false;
    private final String sessionId;
    private final SessionSnapshot snapshot;

    public PerfSession(String sessionId, SessionBuilder sessionBuilder) {
        this.sessionId = sessionId;
        this.snapshot = sessionBuilder.createSnapshot();
    }

    // The first session with gauges enabled is moved to the front of the array.
    public static PerfSessionMessage[] toSessionArray(List<PerfSession> list) {
        if (list.isEmpty()) {
            return null;
        }
        PerfSessionMessage[] messages = new PerfSessionMessage[list.size()];
        PerfSessionMessage first = list.get(0).toMessage();
        boolean swapped = false;
        for (int index = 1; index < list.size(); index++) {
            PerfSessionMessage current = list.get(index).toMessage();
            if (swapped || !list.get(index).hasGauges()) {
                messages[index] = current;
            } else {
                messages[0] = current;
                messages[index] = first;
                swapped = true;
            }
        }
        // When no later session has gauges, slot 0 is still empty, so the first session's message
        // goes there.
        if (!swapped) {
            messages[0] = first;
        }
        return messages;
    }

    private PerfSession(Parcel parcel) {
        this.sessionId = parcel.readString();
        // The id, then the flag byte, then the snapshot must match the write order in
        // writeToParcel, or fields will be misread.
        this.gaugeCollectionEnabled = parcel.readByte() != 0;
        this.snapshot = (SessionSnapshot) parcel.readParcelable(SessionSnapshot.class.getClassLoader());
    }

    public static boolean shouldSample() {
        ConfigResolver configResolver = ConfigResolver.getInstance();
        // Returns true only when K() is true and a random draw in [0,1) is below D(). The draw is
        // skipped when K() is false.
        return configResolver.K() && Math.random() < configResolver.D();
    }

    public static PerfSession create(String sessionId) {
        // For example, "a-b-c" becomes the id "abc", and the snapshot comes from a new
        // SessionBuilder.
        PerfSession perfSession = new PerfSession(sessionId.replace("-", ""), new SessionBuilder());
        perfSession.setGaugeEnabled(shouldSample());
        return perfSession;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public PerfSessionMessage toMessage() {
        PerfSessionMessage.Builder builder = PerfSessionMessage.newBuilder().setSessionId(this.sessionId);
        // Without gauges the message carries only the session id, with no verbosity entry.
        if (this.gaugeCollectionEnabled) {
            builder.addSessionVerbosity(PerfSessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
        }
        return (PerfSessionMessage) builder.build();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.sessionId);
        parcel.writeByte(this.gaugeCollectionEnabled ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.snapshot, 0);
    }

    public SessionSnapshot getSnapshot() {
        return this.snapshot;
    }

    public boolean isGaugesEnabled() {
        return this.gaugeCollectionEnabled;
    }

    public boolean isOlderThanMaxAge() {
        // The duration is truncated to whole minutes and must be strictly greater than A(). For
        // example, 120,000,000 microseconds counts as 2 minutes.
        return TimeUnit.MICROSECONDS.toMinutes(this.snapshot.getDurationMicros()) > ConfigResolver.getInstance().A();
    }

    /**
     * Returns the same flag as isGaugesEnabled.
     */
    public boolean hasGauges() {
        return this.gaugeCollectionEnabled;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setGaugeEnabled(boolean enabled) {
        this.gaugeCollectionEnabled = enabled;
    }
}
