// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmFileMessage (no package is served).
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
    protected RtmFileMessage(String text) {
        super(text);
    }
}
