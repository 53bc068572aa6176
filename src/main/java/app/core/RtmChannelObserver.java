/*
 * Extends the Agora RTM channel listener so implementers can skip member-count updates, which
 * default to doing nothing.
 */
package app.core;

import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;

import java.util.List;

public interface RtmChannelObserver extends RtmChannelListener {
    @Override
    default void onMemberCountUpdated(int memberCount) {}

    /**
     * Static no-op hooks that take the observer as an explicit argument; each ignores all of its
     * inputs.
     */
    public static abstract class RtmChannelObserverDefaults {
        public static void onMemberList(RtmChannelObserver self, List participants) {}

        public static void onMemberCount(RtmChannelObserver self, int joinedCount) {}

        public static void onMemberJoined(RtmChannelObserver self, RtmChannelMember member) {}

        public static void onMemberLeft(RtmChannelObserver self, RtmChannelMember member) {}
    }
}
