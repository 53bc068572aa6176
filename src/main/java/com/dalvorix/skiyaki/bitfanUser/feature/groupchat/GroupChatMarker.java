/*
 * Two stateless singleton implementations of an empty marker interface; private constructors make
 * each INSTANCE the only object of its class, so identity comparison suffices.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat;

public interface GroupChatMarker {
    final class NoOpGroupChatMarker implements GroupChatMarker {
        public static final  NoOpGroupChatMarker INSTANCE = new  NoOpGroupChatMarker();

        private NoOpGroupChatMarker() {}
    }
    final class DefaultGroupChatMarker implements GroupChatMarker {
        public static final  DefaultGroupChatMarker INSTANCE = new  DefaultGroupChatMarker();

        private DefaultGroupChatMarker() {}
    }
}
