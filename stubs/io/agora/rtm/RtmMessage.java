// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmMessage (no package is served): a text message.
package io.agora.rtm;

public class RtmMessage {
    private String text;

    protected RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
