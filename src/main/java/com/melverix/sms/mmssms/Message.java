/*
 * Holds an outgoing message's text and recipient array; its type is 0 until setType is called.
 */
package com.melverix.sms.mmssms;

/** A message to send: its text, its recipients and its type (0 = SMS). */
public class Message {
    private String text;
    private String[] addresses;
    private int type;

    public Message(String text, String[] addresses) {
        this.text = text;
        // The array is kept as passed, so changing it later changes this message's recipients.
        this.addresses = addresses;
    }

    public String getText() {
        return text;
    }

    public String[] getAddresses() {
        return addresses;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns only the text, so the message appears as its body wherever it is turned into a
     * string.
     */
    @Override
    public String toString() {
        return text;
    }
}
