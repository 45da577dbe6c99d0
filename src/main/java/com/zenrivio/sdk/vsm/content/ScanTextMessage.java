package com.zenrivio.sdk.vsm.content;

/**
 * A ScanTextMessage is a scanable item which represents a single SMS.
 * 
 *
 */
public class ScanTextMessage implements ScanMessageBase {

    private int msgId;

    /**
     * The id is only stored; it is not checked against the message store.
     */
    public ScanTextMessage(final int msgId) {
        this.msgId = msgId;
    }

    /**
     * @return Unique identifier for the text message
     */
    public int getMsgId() {
        return msgId;
    }

    /**
     * Get the String representation of object
     */
    public String toString() {
        return "Text message (" + msgId + ")";
    }
}
