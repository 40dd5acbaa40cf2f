// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached; what it is asked to do is recorded.
package io.rong.imlib.model;

/** A received or sent message. */
public class Message {

    private MessageContent content;

    public MessageContent getContent() {
        return content;
    }
}
