// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmImageMessage (no package is served).
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
    protected RtmImageMessage(String text) {
        super(text);
    }
}
