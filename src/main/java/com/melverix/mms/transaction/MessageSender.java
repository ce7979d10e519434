/*
 * A contract for sending a stored message by its id; recipient lists are joined with ';'.
 */
package com.melverix.mms.transaction;

import com.google.android.mms.MmsException;

public interface MessageSender {
    static final String RECIPIENTS_SEPARATOR   = ";";

    boolean sendMessage(long msgId) throws MmsException;
}
